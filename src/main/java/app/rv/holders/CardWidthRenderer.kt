package app.rv.holders

import com.zomato.ui.lib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.utils.getCalculatedViewWidth
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.VisibleCardsHolder

/**
 * A [BaseScaleRenderer] which binds data through a [DelegatingViewHolder] and resizes the item view
 * when the data is a [VisibleCardsHolder] with visible cards set.
 * @param clazz The class of the data that the renderer accepts.
 */
public abstract class CardWidthRenderer<DATA : UniversalRvData>(clazz: Class<out DATA>, public val viewWidth: Int = 1) :
  BaseScaleRenderer<DATA, DelegatingViewHolder<DATA>>(clazz) {
  /**
   * True when the width computed for this many items per screen differs from the view's current
   * width, or when there is no holder.
   */
  private fun shouldChangeNumberOfItems(itemsPerScreen: Float, viewHolder: DelegatingViewHolder<DATA>?): Boolean =
    viewHolder?.itemView?.context?.getCalculatedViewWidth(viewWidth, itemsPerScreen) != viewHolder?.itemView?.width

  /**
   * Data is set before resizing, so a resize only adjusts layout params and never blocks binding.
   */
  override fun bindView(item: DATA, viewHolder: DelegatingViewHolder<DATA>?) {
    super.bindView(item, viewHolder)
    viewHolder?.setData(item)
    // Only data implementing VisibleCardsHolder with a non-null visibleCards count triggers a
    // resize; anything else keeps its width.
    val cardsToShow = (item as? VisibleCardsHolder)?.visibleCards?.toFloat()
    if (cardsToShow != null && shouldChangeNumberOfItems(cardsToShow, viewHolder)) viewHolder?.itemView?.applyParamsForNumberOfItems(cardsToShow, viewWidth)
  }
}
