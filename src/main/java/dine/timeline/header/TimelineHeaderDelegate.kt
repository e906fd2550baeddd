/*
 * Supplies the list-adapter view holder for timeline header data by wrapping a new
 * TimelineHeaderView that shares this delegate's listener.
 */
package dine.timeline.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData
import com.zomato.ui.lib.utils.getPixelOffset

class TimelineHeaderDelegate(
    val interaction: TimelineHeaderView.TimelineHeaderListener? = null
) : CardWidthRenderer<ZDineTimelineHeaderData>(ZDineTimelineHeaderData::class.java) {

    /**
     * Each holder gets its own full-width, content-height view, and the listener is passed at
     * construction because the view's interaction is a read-only constructor property.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineTimelineHeaderData> =
        DelegatingViewHolder(TimelineHeaderView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margin params let the page-side spacing resource separate this header from the
                // item below it.
                bottomMargin =
                    getPixelOffset(parent.context, R.dimen.sushi_spacing_page_side)
            }
        })
}
