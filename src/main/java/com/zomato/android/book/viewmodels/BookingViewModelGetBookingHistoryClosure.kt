/*
 * Coroutine body that fetches booking history: the repository closure runs on Dispatchers.IO, and
 * its Resource is cast and assigned to the view model's bookingHistoryResult.
 */
package com.zomato.android.book.viewmodels

import app.booking.request.BookingHistoryRequest
import com.zomato.android.book.repository.BookingRepositoryGetBookingHistoryClosure2
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingViewModelGetBookingHistoryClosure(
    private val viewModel: BookingViewModel,
    private val getBookingHistoryRequest: BookingHistoryRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No loading state is set here, and the direct value assignment needs a main-thread scope
        // such as viewModelScope.
        viewModel.bookingHistoryResult.value = withContext(
            Dispatchers.IO,
            BookingRepositoryGetBookingHistoryClosure2(viewModel.bookingRepository, getBookingHistoryRequest)
        ) as Resource<BookingHistoryResponse>?
    }
}
