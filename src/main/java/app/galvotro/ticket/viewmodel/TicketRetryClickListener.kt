package app.galvotro.ticket.viewmodel

import android.view.View
import app.core.click.listener.ClickListener

class TicketRetryClickListener(val owner: TicketPageViewModel) : ClickListener {

    /**
     * Retries the ticket load through the view model's repository.
     */
    override fun onClick(v: View?) {
        owner.repository.fetchFullTicket()
    }
}
