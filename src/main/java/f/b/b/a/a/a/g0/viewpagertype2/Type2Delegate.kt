/*
 * Binds selectable grid cards for type-2 pager items. createViewHolder sizes each card from the
 * screen width. bindView fills the text fields and applies styling for the selected id read from
 * the callback. rebindView handles selection payloads by restyling only the holders whose selected
 * state flips. Each holder keeps its selection in selectedId. A full bind reloads it from the
 * callback, while a payload updates it in place.
 */
package f.b.b.a.a.a.g0.viewpagertype2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setZTextData

class Type2Delegate(
    val clickListener: Type2ViewHolder.Type2Callback? = null,
    val spanCount: Int
) : BaseScaleRenderer<ViewPagerSnippetType2ItemData, RecyclerView.ViewHolder>(
    ViewPagerSnippetType2ItemData::class.java
) {

    /**
     * Casting to Type2ViewHolder? throws if a holder of another type arrives; with a null holder,
     * only the base bind runs.
     */
    override fun bindView(item: ViewPagerSnippetType2ItemData, holder: RecyclerView.ViewHolder?) {
        val vh = holder as Type2ViewHolder?
        super.bindView(item, vh)
        vh?.let { viewholder ->
            viewholder.item = item
            // A full bind takes the selected id fresh from the holder's callback; with no callback
            // it becomes null.
            viewholder.selectedId = viewholder.callback?.getSelectedId()

            // Each text view gets its own theme color attribute and style type number, together
            // with the matching field of the item.
            viewholder.headerView.setZTextData(
                ZTextData.create(
                    bgColorRes = android.R.attr.textColorTertiary,
                    type = 21,
                    textData = item.header
                )
            )
            viewholder.titleView.setZTextData(
                ZTextData.create(
                    bgColorRes = android.R.attr.textColorPrimary,
                    type = 28,
                    textData = item.title
                )
            )
            viewholder.subtitleView.setZTextData(
                ZTextData.create(
                    bgColorRes = android.R.attr.textColorSecondary,
                    type = 24,
                    textData = item.subtitle1
                )
            )
            viewholder.subtitle2View.setZTextData(
                ZTextData.create(
                    bgColorRes = android.R.attr.textColorPrimary,
                    type = 24,
                    textData = item.subtitle2
                )
            )
            viewholder.subtitle3View.setZTextData(
                ZTextData.create(
                    bgColorRes = android.R.attr.colorAccent,
                    type = 11,
                    textData = item.subtitle3
                )
            )
            // A full bind applies the state without animation; the pulse runs only from a payload
            // rebind.
            viewholder.updateSelectionState(viewholder.item?.id == viewholder.selectedId)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_viewpager_type2_item, parent, false
        )

        val spans = if (spanCount <= 1) 2 else spanCount // fall back to 2 spans when the span count is 1 or less
        val padding = view.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        // One padding goes on each side and one between each pair of cards, so spans + 1 paddings
        // are removed. For example, a 1080 px screen with 3 spans and 16 px padding gives (1080 -
        // 64) / 3 = 338 px per card, and integer division drops the remainder.
        val availableWidth = view.context.getScreenWidth() - padding * (spans + 1)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            availableWidth / spans,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Type2ViewHolder(view, clickListener)
    }

    override fun rebindView(
        item: ViewPagerSnippetType2ItemData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val vh = holder as Type2ViewHolder?
        super.rebindView(item, vh, payloads)
        payloads.forEach {
            when (it) {
                is Type2SelectedPayload -> {
                    if (vh != null) {
                        val newSelectedId = it.id
                        val oldSelectedId = vh.selectedId

                        val wasSelected = vh.item?.id == oldSelectedId
                        val isSelected = newSelectedId == vh.item?.id

                        // Only a holder whose own selection flips is touched. With old id a and
                        // payload b, the holder for b becomes selected and animates, and the
                        // holder for a is deselected without animation. A holder for c keeps
                        // selectedId a and is left unchanged.
                        if (isSelected != wasSelected) {
                            vh.selectedId = newSelectedId
                            vh.updateSelectionState(isSelected)
                            if (isSelected) {
                                val runnable = SelectionAnimationRunnable(vh)
                                // Posting defers the pulse to the view's message queue, so it runs
                                // after the restyle above.
                                vh.rootView?.post(runnable)
                            }
                        }
                    }
                }
            }
        }
    }
}
