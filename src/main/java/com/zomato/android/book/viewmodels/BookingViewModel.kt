/*
 * Drives table-booking screens. Each action stamps the stored user id onto its request, sets a
 * loading Resource, runs a repository closure on Dispatchers.IO inside viewModelScope, and assigns
 * the returned Resource to a MutableLiveData. Add, modify and cancel also send
 * SocialNetworkTracker request and result events, and each pair shares one numeric code.
 * Availability checks and cancellation run their coroutine bodies in separate closure classes that
 * read this view model's public repository and LiveData. The track methods only send fixed-shape
 * AnalyticsEvents.
 */
package com.zomato.android.book.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.common.base.kit.social.network.tracking.SocialNetworkRequest
import app.common.base.kit.social.network.tracking.SocialNetworkResult
import app.common.base.kit.social.network.tracking.SocialNetworkTracker
import app.booking.repository.BookingRepository
import app.booking.request.BookingRequest
import app.booking.request.BookingResponse
import app.booking.request.CancelBookingRequest
import app.booking.request.CheckAvailabilityRequest
import app.booking.request.ModifyBookingRequest
import app.utils.Prefs
import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.repository.BookingRepositoryAddBookingClosure2
import com.zomato.android.book.repository.BookingRepositoryGetBookingConfigClosure2
import com.zomato.android.book.repository.BookingRepositoryModifyBookingClosure2
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookingViewModel(val bookingRepository: BookingRepository) : ViewModel() {
    val addBookingResult: MutableLiveData<Resource<AddBookingResponse>> = MutableLiveData()
    val cancelBookingResult: MutableLiveData<Resource<BookingResponse>> = MutableLiveData()

    /**
     * These six channels hold availability results, one per request call type.
     * BookingViewModelCheckAvailabilityClosure picks the channel from the call type's ordinal and
     * writes with postValue, so the write works from any thread.
     */
    val availabilityResultZero: MutableLiveData<Resource<CheckAvailabilityResponse>> = MutableLiveData()
    val availabilityResultOne: MutableLiveData<Resource<CheckAvailabilityResponse>> = MutableLiveData()
    val availabilityResultTwo: MutableLiveData<Resource<CheckAvailabilityResponse>> = MutableLiveData()
    val availabilityResultThree: MutableLiveData<Resource<CheckAvailabilityResponse>> = MutableLiveData()
    val availabilityResultFour: MutableLiveData<Resource<CheckAvailabilityResponse>> = MutableLiveData()
    val availabilityResultFive: MutableLiveData<Resource<CheckAvailabilityResponse>> = MutableLiveData()
    /**
     * BookingViewModelGetBookingHistoryClosure assigns this with value, so that closure must
     * resume on the main thread.
     */
    val bookingHistoryResult: MutableLiveData<Resource<BookingHistoryResponse>> = MutableLiveData()
    val bookingConfigResult: MutableLiveData<Resource<ConfigResponse>> = MutableLiveData()

    fun addBooking(addBookingRequest: BookingRequest) {
        // The user id is an Int turned into a string, so the Integer.parseInt calls below always
        // succeed on it.
        addBookingRequest.userId = Prefs.getInt("uid", 0).toString()
        // Loading is set before the coroutine starts, so observers switch to it before any network
        // work begins.
        addBookingResult.value = Resource.loading()
        val trackingRequest = SocialNetworkRequest(
            9001,
            Integer.parseInt(addBookingRequest.userId),
            addBookingRequest.priority.toString(),
            addBookingRequest
        )
        // The request event goes out before launch. The result event reuses code 9001 and the same
        // user id, which pairs the two.
        SocialNetworkTracker.sendRequest(trackingRequest)
        viewModelScope.launch {
            // withContext runs the repository closure on the IO pool and resumes on
            // viewModelScope's main dispatcher. That is why value can be assigned directly
            // afterwards.
            val result = withContext(
                Dispatchers.IO,
                BookingRepositoryAddBookingClosure2(bookingRepository, addBookingRequest)
            )
            // The unchecked cast only fixes the static type. A Resource with another payload type
            // would not fail here, only later where data is read as AddBookingResponse.
            @Suppress("UNCHECKED_CAST")
            addBookingResult.value = result as Resource<AddBookingResponse>?
            SocialNetworkTracker.sendResult(
                SocialNetworkResult(
                    9001,
                    Integer.parseInt(addBookingRequest.userId),
                    -1,
                    addBookingResult.value?.data,
                    -1,
                    true,
                    addBookingRequest.priority.toString()
                )
            )
        }
    }

    /**
     * This follows the same loading-then-result pattern as addBooking, with no tracking events.
     */
    fun getBookingConfig(resId: String) {
        bookingConfigResult.value = Resource.loading()
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            bookingConfigResult.value = withContext(
                Dispatchers.IO,
                BookingRepositoryGetBookingConfigClosure2(bookingRepository, resId)
            ) as Resource<ConfigResponse>?
        }
    }

    /**
     * The failure variant below differs only in variable5 and variable6. The flag picks variable4
     * between two fixed labels.
     */
    fun trackModifyBookingSuccess(orderId: String, resId: String, isMedioSupport: Boolean) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "tableRes"
        builder.variable1 = "modifyBooking"
        builder.variable2 = orderId
        builder.variable3 = resId
        builder.variable4 = if (isMedioSupport) "MEDIO" else "MEZZO"
        builder.variable5 = "JumboModifyBookingSuccess"
        builder.variable6 = "bookATableModifyClicked"
        AnalyticsTracker.track(builder.build(), "")
    }

    fun trackModifyBookingFailed(orderId: String, resId: String, isMedioSupport: Boolean) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "tableRes"
        builder.variable1 = "modifyBooking"
        builder.variable2 = orderId
        builder.variable3 = resId
        builder.variable4 = if (isMedioSupport) "MEDIO" else "MEZZO"
        builder.variable5 = "JumboModifyBookingFailed"
        builder.variable6 = "bookATableClicked"
        AnalyticsTracker.track(builder.build(), "")
    }

    /**
     * This method publishes into addBookingResult, so any observer of add results also receives
     * modify results and their loading state.
     */
    fun modifyBooking(modifyBookingRequest: ModifyBookingRequest) {
        modifyBookingRequest.userId = Prefs.getInt("uid", 0).toString()
        addBookingResult.value = Resource.loading()
        // Unlike addBooking, the events use code 9002 and an empty string where addBooking passes
        // the priority.
        val trackingRequest = SocialNetworkRequest(
            9002,
            Integer.parseInt(modifyBookingRequest.userId),
            "",
            modifyBookingRequest
        )
        SocialNetworkTracker.sendRequest(trackingRequest)
        viewModelScope.launch {
            val result = withContext(
                Dispatchers.IO,
                BookingRepositoryModifyBookingClosure2(bookingRepository, modifyBookingRequest)
            )
            // No cast is applied here, so the closure's declared result type must already match
            // addBookingResult.
            addBookingResult.value = result
            SocialNetworkTracker.sendResult(
                SocialNetworkResult(
                    9002,
                    Integer.parseInt(modifyBookingRequest.userId),
                    -1,
                    addBookingResult.value?.data,
                    -1,
                    true,
                    ""
                )
            )
        }
    }


    /**
     * Runs one availability check; the closure posts the result to the channel of the request's
     * call type.
     */
    fun checkAvailability(checkAvailabilityRequest: CheckAvailabilityRequest) {
        // The check runs on viewModelScope and is cancelled when the view model is cleared. No
        // loading state is posted for it.
        viewModelScope.launch(block = BookingViewModelCheckAvailabilityClosure(this, checkAvailabilityRequest))
    }

    /**
     * Cancels a booking the way add and modify send theirs: the user id from prefs, loading first,
     * the request event before the call; the closure sets the result and sends the result event.
     */
    fun cancelBooking(cancelBookingRequest: CancelBookingRequest) {
        cancelBookingRequest.userId = Prefs.getInt("uid", 0).toString()
        cancelBookingResult.value = Resource.loading()
        SocialNetworkTracker.sendRequest(
            SocialNetworkRequest(9004, Integer.parseInt(cancelBookingRequest.userId), "", cancelBookingRequest)
        )
        // The closure reads bookingRepository and cancelBookingResult from outside, so both must
        // stay public.
        viewModelScope.launch(block = BookingViewModelCancelBookingClosure(this, cancelBookingRequest))
    }

    /**
     * This records a failed cancellation using only fields of the request, and it touches no
     * LiveData.
     */
    fun trackCancelBookingFailed(cancelBookingRequest: CancelBookingRequest) {

        val builder = AnalyticsEvent.builder()
        builder.eventName = "tableRes"
        builder.variable1 = "cancelBookingFailed"
        builder.variable2 = cancelBookingRequest.orderId
        builder.variable3 = cancelBookingRequest.resId
        builder.variable4 = if (cancelBookingRequest.isMedioSupport) {
            "MEDIO"
        } else {
            "MEZZO"
        }
        builder.variable5 = "cancelBookingFailed"
        builder.variable6 = "cancelBooking"
        AnalyticsTracker.track(builder.build(), "")
    }
}
