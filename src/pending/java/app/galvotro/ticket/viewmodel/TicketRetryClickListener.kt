package app.galvotro.ticket.viewmodel

import android.view.View
import app.config.token.ClickListener

class TicketRetryClickListener(val owner: TicketRetryHost) : ClickListener {

    /**
     * Delegates the retry to the host's retryHelper.
     */
    override fun onClick(v: View?) {
        owner.retryHelper.retry()
    }
}
