/*
 * Click handler that calls fetchTicket() on the repository of the given TicketDetailViewModel.
 */
package app.galvotro.ticket.viewmodel

import android.view.View
import app.core.click.listener.ClickListener

class NcvRefreshClickListener(val owner: TicketDetailViewModel) : ClickListener {

    override fun onClick(v: View?) {
        owner.repository.fetchTicket()
    }
}
