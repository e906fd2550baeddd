/*
 * Shows up to two footer buttons and forwards their click actions to the renderer's listener.
 * createViewHolder passes that listener to each holder, and bindView either fills each button from
 * its data or hides it. On every bind the spacer between the buttons is made visible first, then
 * hidden if either button is missing. As a result it shows only when both buttons are present.
 */
package app.galvotro.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardFooterData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ActionItemData

class TicketFooterSnippet(val listener: TicketFooterListener?) :
    BaseScaleRenderer<ZLTicketCardFooterData, TicketFooterSnippet.TicketFooterHolder>(ZLTicketCardFooterData::class.java) {
    override fun createViewHolder(parent: ViewGroup): TicketFooterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ticket_footer, parent, false)
        return TicketFooterHolder(view, listener)
    }

    override fun bindView(data: ZLTicketCardFooterData, holder: TicketFooterHolder?) {
        super.bindView(data, holder)
        if (holder != null) {
            holder.run {
                // Reset before the checks, because a recycled holder may have hidden it for an
                // earlier item that had only one button.
                buttonSpace?.visibility = View.VISIBLE
                val buttonData1 = data.buttonData1
                if (buttonData1 != null) {
                    button1?.run {
                        setDataWithDefaults(buttonData1)
                        visibility = View.VISIBLE
                    }
                    // The lambda captures this bind's buttonData1, so a click sends the current
                    // item's clickAction, which may be null.
                    button1?.setOnClickListener {
                        listener?.onFooterButtonClick(buttonData1.clickAction)
                    }
                } else {
                    // With no data both the button and the spacer are hidden, so a single
                    // remaining button has no gap beside it.
                    button1?.visibility = View.GONE
                    buttonSpace?.visibility = View.GONE
                }

                val buttonData2 = data.buttonData2
                if (buttonData2 != null) {
                    button2?.run {
                        setDataWithDefaults(buttonData2)
                        visibility = View.VISIBLE
                    }
                    // The lambda captures this bind's buttonData2, so a recycled button reports
                    // the current item's action.
                    button2?.setOnClickListener {
                        listener?.onFooterButtonClick(buttonData2.clickAction)
                    }
                } else {
                    button2?.visibility = View.GONE
                    buttonSpace?.visibility = View.GONE
                }
            }
        }
    }

    interface TicketFooterListener {
        fun onFooterButtonClick(action: ActionItemData?)
    }

    class TicketFooterHolder(val view: View, val listener: TicketFooterListener?) :
        RecyclerView.ViewHolder(view) {
        val button1: ZButton? = view.findViewById(R.id.ticket_btn_one)
        val button2: ZButton? = view.findViewById(R.id.ticket_btn_two)
        val buttonSpace: Space? = view.findViewById(R.id.space_between)
    }
}
