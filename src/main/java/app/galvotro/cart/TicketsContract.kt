package app.galvotro.cart

import androidx.lifecycle.LiveData
import com.application.zomato.galvotro.data.tickets.Ticket
import com.zomato.commons.network.LoadState

/**
 * Screen contract for a list of tickets with its load state.
 */
interface TicketsContract {
    fun getTickets(): LiveData<List<Ticket>>
    fun getTicket(position: Int): Ticket?
    fun getTitle(): String
    fun refresh()
    fun getLoadState(): LiveData<LoadState>
    /** The deeplink that the list's footer opens. */
    val footerDeeplink: String?
    /** Clears the footer's failure prompt (the list loads again). */
    fun dismissFooter()
}
