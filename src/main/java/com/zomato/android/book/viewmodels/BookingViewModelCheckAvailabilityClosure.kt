package com.zomato.android.book.viewmodels

import app.booking.request.CheckAvailabilityRequest
import app.network.ResponseParser
import app.utils.Prefs
import com.zomato.android.book.repository.BookingRepositoryCheckAvailabilityClosure2
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for an availability check; routes the result by call type and caches it per date.
 */
class BookingViewModelCheckAvailabilityClosure(
    private val viewModel: BookingViewModel,
    private val checkAvailabilityRequest: CheckAvailabilityRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val checkAvailabilityResponse = withContext(
            Dispatchers.IO,
            BookingRepositoryCheckAvailabilityClosure2(viewModel.bookingRepository, checkAvailabilityRequest)
        ) as Resource<CheckAvailabilityResponse>?
        // Each call type posts its result to its own LiveData
        when (checkAvailabilityRequest.checkAvailabilityCallType.ordinal) {
            // Ordinals map to channels out of name order: ordinal 4 goes to Zero and 0 to One;
            // reordering the enum changes the routing.
            0 -> viewModel.availabilityResultOne.postValue(checkAvailabilityResponse)
            1 -> viewModel.availabilityResultTwo.postValue(checkAvailabilityResponse)
            2 -> viewModel.availabilityResultThree.postValue(checkAvailabilityResponse)
            3 -> viewModel.availabilityResultFour.postValue(checkAvailabilityResponse)
            4 -> viewModel.availabilityResultZero.postValue(checkAvailabilityResponse)
            5 -> viewModel.availabilityResultFive.postValue(checkAvailabilityResponse)
        }
        // Caches the response per date and keeps a comma-separated list of the cached keys
        checkAvailabilityRequest.date?.takeIf { it.isNotEmpty() }?.let {
            // For date "2020" the key is "date_2020".
            val dateKey = "date_" + it
            Prefs.putString(dateKey, ResponseParser.toJson(checkAvailabilityResponse?.data))

            val values: String = Prefs.getString("dates", "")

            if (values.isEmpty()) {
                Prefs.putString("dates", dateKey)
            } else if (dateKey !in values.split(",")) {
                // The key is appended only when not already present, so repeated checks for
                // one date keep a single entry in the list.
                Prefs.putString("dates", "$values,$dateKey")
            }


        }
    }
}
