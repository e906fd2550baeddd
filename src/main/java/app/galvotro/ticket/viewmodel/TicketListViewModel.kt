/*
 * Exposes the schedule repository's LiveData as a resource stream in which a success counts only
 * if the response carries at least one tab. The mapping runs on each repository emission while
 * observed; the Factory injects the repository and always builds this class.
 */
package app.galvotro.ticket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.commons.network.Resource

import galvotro.schedule.data.ZLScheduleResponse as ScheduleResponse
import galvotro.schedule.network.ScheduleRepository

class TicketListViewModel constructor(val repository: ScheduleRepository): ViewModel() {

    class Factory(val repository: ScheduleRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TicketListViewModel(repository) as T
        }
    }

    /**
     * Success with null or empty tabs becomes an error without a message, errors keep their
     * message, and loading passes through with no data.
     */
    val resourceData: LiveData<Resource<ScheduleResponse>> = Transformations.map(repository.getScheduleLiveData()) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                val scheduleResponse = it.data
                if (scheduleResponse?.tabs?.isNotEmpty() == true) {
                    // The assertion holds because the check above already required
                    // scheduleResponse to be non-null.
                    Resource.success(scheduleResponse!!)
                } else {
                    Resource.error()
                }
            }
            Resource.Status.LOADING -> Resource.loading()
            Resource.Status.ERROR -> Resource.error(message = it.message)
        }
    }

}
