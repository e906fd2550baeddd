package app.galvotro.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.galvotro.ticket.viewmodel.TicketPageViewModel
import com.application.zomato.galvotro.v2.ZLTicketPageFragment
import galvotro.schedule.network.FullTicketRepository

/**
 * Builds the ticket page's view model on the repository of the ticket that the fragment's starter
 * names ("ticket_id", with the "action" that the page was opened for).
 */
class TicketPageViewModelFactory(private val fragment: ZLTicketPageFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val starter = fragment.arguments?.getBundle("starter")
        val repository = FullTicketRepository(starter?.getString("ticket_id") ?: "", starter?.getString("action"))
        @Suppress("UNCHECKED_CAST")
        return TicketPageViewModel(repository) as T
    }
}
