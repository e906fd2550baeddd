/*
 * Supplies BookingViewModel instances to the ViewModelProvider, each wired to a BookingRepository
 * over a BookingApi service built by RetrofitHelper.createService.
 */
package app.booking.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.api.BookingApi
import app.booking.repository.BookingRepository
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

class BookingViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is served; asking for any other ViewModel, even a subclass,
        // throws IllegalArgumentException.
        if (modelClass == BookingViewModel::class.java) {
            val bookingApi = BookingRepository(
                RetrofitHelper.createService(
                    BookingApi::class.java
                )
            )
            return BookingViewModel(bookingApi) as T
        }
        throw IllegalArgumentException("No ViewModel Found for this modelClass.")
    }

}
