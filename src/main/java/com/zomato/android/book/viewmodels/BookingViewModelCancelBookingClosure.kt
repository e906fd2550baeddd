/*
 * Runs the coroutine body for BookingViewModel.cancelBooking. The repository closure runs on
 * Dispatchers.IO, and its Resource is assigned to the view model's cancelBookingResult when the
 * coroutine resumes. The result event with code 9004 is then sent, reading its data back from that
 * LiveData.
 */
package com.zomato.android.book.viewmodels

import app.common.base.kit.social.network.tracking.SocialNetworkResult
import app.common.base.kit.social.network.tracking.SocialNetworkTracker
import app.booking.request.BookingResponse
import app.booking.request.CancelBookingRequest
import com.zomato.android.book.repository.BookingRepositoryCancelBookingClosure2
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingViewModelCancelBookingClosure(
    private val viewModel: BookingViewModel,
    private val cancelBookingRequest: CancelBookingRequest
) : suspend (CoroutineScope) -> Unit {

    /**
     * Assigning with value rather than postValue needs a scope that resumes on the main thread, as
     * viewModelScope does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.cancelBookingResult.value = withContext(
            Dispatchers.IO,
            BookingRepositoryCancelBookingClosure2(viewModel.bookingRepository, cancelBookingRequest)
        ) as Resource<BookingResponse>?
        SocialNetworkTracker.sendResult(
            SocialNetworkResult(
                9004,
                Integer.parseInt(cancelBookingRequest.userId),
                -1,
                viewModel.cancelBookingResult.value?.data,
                -1,
                true,
                ""
            )
        )
    }
}
