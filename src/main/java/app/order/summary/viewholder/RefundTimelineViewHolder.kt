/*
 * RecyclerView view holder that looks up the refund timeline container once at construction, so
 * binding reaches TimelineType2VH directly.
 */
package app.order.summary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH

internal class RefundTimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val timelineView: TimelineType2VH = itemView.findViewById(R.id.refund_timeline_container)
}
