/*
 * Renders ZLTicketTimelineHeaderData items with one TimelineHeaderView per view holder, and leaves
 * binding to CardWidthRenderer and DelegatingViewHolder.
 */
package app.galvotro.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.galvotro.ticket.view.TimelineHeaderView
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketTimelineHeaderData

class TicketTimelineHeaderSnippet : CardWidthRenderer<ZLTicketTimelineHeaderData>(ZLTicketTimelineHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZLTicketTimelineHeaderData> {
        // Unlike TicketCardSnippet, no click listener is passed here, so the header view gets only
        // a context.
        val header = TimelineHeaderView(parent.context)
        return DelegatingViewHolder(header, header)
    }
}
