/*
 * Shows a timeline header. The layout is inflated once, and setData stores the data and writes its
 * timelineHeader into the single title text view.
 */
package app.galvotro.ticket.view

import android.content.Context
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketTimelineHeaderData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZTextView

class TimelineHeaderView(context: Context) : FrameLayout(context), DataReceiver<ZLTicketTimelineHeaderData> {

    private var headerData: ZLTicketTimelineHeaderData = ZLTicketTimelineHeaderData()

    init {
        inflate(context, R.layout.layout_timeline_header, this)
    }

    override fun setData(data: ZLTicketTimelineHeaderData) {
        data?.run {
            headerData = this
            // headerData is stored here and read only in this method.
            findViewById<ZTextView>(R.id.tv_timeline_title).setZTextDataDefault(headerData.timelineHeader)
        }
    }
}
