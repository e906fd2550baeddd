package app.galvotro.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.token.NetworkUtils
import app.network.Callback
import app.network.galvotro.TicketHistoryService
import com.application.zomato.galvotro.data.tickets.Ticket
import com.application.zomato.galvotro.data.tickets.TicketHistoryResponse
import com.zomato.commons.network.LoadState

/**
 * The user's tickets from the ticket history service, with their load state and the explore link
 * that the list's footer opens when there are none.
 */
class TicketRepositoryImpl(private val service: TicketHistoryService) : TicketsContract {

    private val tickets = MutableLiveData<List<Ticket>>()
    private val loadState = MutableLiveData<LoadState>()
    private var exploreUrl = ""

    override fun getTickets(): LiveData<List<Ticket>> = tickets

    /** The ticket with this ticket id (the id that the list's rows carry), if it is loaded. */
    override fun getTicket(position: Int): Ticket? = tickets.value?.firstOrNull { it.ticketId == position }

    /** The explore link of the last answer; blank until one arrives. */
    override fun getTitle(): String = exploreUrl

    override val footerDeeplink: String?
        get() = exploreUrl

    override fun refresh() {
        loadState.value = LoadState.LOADING
        service.fetchTicketHistory(HashMap(NetworkUtils.getVersionMap()), object : Callback<TicketHistoryResponse?> {
            override fun onSuccess(t: TicketHistoryResponse?) {
                exploreUrl = t?.exploreUrl.orEmpty()
                tickets.value = t?.tickets.orEmpty()
                loadState.value = LoadState.LOADED
            }

            override fun onFailure(t: Throwable?) {
                loadState.value = LoadState.FAILED
            }
        })
    }

    override fun getLoadState(): LiveData<LoadState> = loadState

    /** The footer's failure prompt goes away as the tickets load again. */
    override fun dismissFooter() {
        refresh()
    }
}
