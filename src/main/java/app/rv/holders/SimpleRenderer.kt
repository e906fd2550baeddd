package app.rv.holders

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * A [BaseScaleRenderer] which binds data through a [WindowAwareViewHolder].
 * @param clazz The class of the data that the renderer accepts.
 */
public abstract class SimpleRenderer<DATA : UniversalRvData>(clazz: Class<out DATA>, public val viewWidth: Int = 1) : BaseScaleRenderer<DATA, WindowAwareViewHolder<DATA>>(clazz) {

  /**
   * The base binding runs first, then the item is forwarded to the holder's delegate; a null
   * holder skips the forward.
   */
  override fun bindView(item: DATA, viewHolder: WindowAwareViewHolder<DATA>?) {
    super.bindView(item, viewHolder)
    viewHolder?.setData(item)
  }
}
