/*
 * On click, passes the ticket data captured at bind time to the listener held by the holder, and
 * does nothing when that listener is null.
 */
package app.galvotro.snippets

import android.view.View
import app.galvotro.snippets.TicketCardTypeThreeSnippet.TicketCardTypeThreeHolder
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType3
import com.zomato.ui.lib.atom.ZButton

class TicketCardTypeThreeClickListener(
    button: ZButton?,
    // holder to access listeners
    val holder: TicketCardTypeThreeHolder,
    val type: ZLTicketCardDataType3
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener?.onTicketActionClick(type)
    }
}
