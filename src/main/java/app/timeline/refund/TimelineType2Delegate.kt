/*
 * Builds TimelineType2VH item views for TimelineDataType2 rows, passing one shared interaction
 * listener to every holder it creates.
 */
package app.timeline.refund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

/**
 * Delegate for binding TimelineDataType2 to TimelineType2VH.
 */
class TimelineType2Delegate(
    val interaction: TimelineType2VH.InteractionListener
) : CardWidthRenderer<TimelineDataType2>(TimelineDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TimelineDataType2> {
        val context = parent.context
        val timelineVh = TimelineType2VH(context, interaction = interaction)
        // Full-width, wrap-content margin params let the row fill the list width while sizing to
        // its content.
        timelineVh.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view serves as the item view and as the data receiver.
        return DelegatingViewHolder(timelineVh, timelineVh)
    }
}
