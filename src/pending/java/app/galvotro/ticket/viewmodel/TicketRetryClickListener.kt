package app.galvotro.ticket.viewmodel

import android.view.View
import app.config.token.ClickListener

class TicketRetryClickListener(val owner: TicketPageViewModel) : ClickListener {

    /**
     * Retries the ticket load through the view model's repository.
     */
    override fun onClick(v: View?) {
        owner.repository.fetchFullTicket()
    }
}
