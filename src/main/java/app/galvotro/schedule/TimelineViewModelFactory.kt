package app.galvotro.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.galvotro.ticket.viewmodel.TicketDetailViewModel
import com.application.zomato.galvotro.v2.ZLTicketTimelinePageFragment
import galvotro.schedule.network.GalvotroTicketRepository

/**
 * Builds the timeline's view model on the repository of the order that the fragment's starter
 * names ("order_id" and "action"); with neither, the repository fetches all of the user's tickets.
 */
class TimelineViewModelFactory(private val fragment: ZLTicketTimelinePageFragment) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val starter = fragment.arguments?.getBundle("starter")
        val repository = GalvotroTicketRepository(starter?.getString("order_id") ?: "", starter?.getString("action") ?: "")
        @Suppress("UNCHECKED_CAST")
        return TicketDetailViewModel(repository) as T
    }
}
