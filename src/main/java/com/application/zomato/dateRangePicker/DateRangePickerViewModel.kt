/*
 * Keeps the picker's current start and end dates and sends label text to the fragment for every
 * change. It reports the range through onDateRangeChanged only after 300 ms pass with no further
 * selection. Both callbacks go through viewRef, and calls are dropped while viewRef holds nothing.
 */
package com.application.zomato.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.zomato.commons.helpers.ResourceUtils
import app.dates.callbacks.DateFilterListener
import com.application.zomato.R
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class DateRangePickerViewModel : ViewModel() {
    /**
     * One instance is reused for every post, and its dates are overwritten just before each post.
     */
    inner class DebounceNetworkCall: Runnable {
        var startDate: Date? = null
        var endDate: Date? = null
        var body: (startDate: Date?, endDate: Date?) -> Unit = { _, _ -> }

        override fun run() {
            body(startDate, endDate)
        }

    }

    var selectedStartDate: Date? = null
    var selectedEndDate: Date? = null
    val rangeCompleteLiveData = NonNullMutableLiveData(false)

    var viewRef = WeakReference<DateFilterListener>(null)

    var dateFormatter: SimpleDateFormat = SimpleDateFormat("d MMM")

    private val handler = Handler(Looper.getMainLooper())
    private val debouncedCall = DebounceNetworkCall().also {
        it.body = {start, end ->
            viewRef.get()?.onDateRangeChanged(start,end)
        }
    }
    private val debounceDelayMs = 300L // 300ms delay

    fun selectedDateRangeUpdated(startDate: Date?, endDate: Date?) {
        selectedStartDate = startDate
        selectedEndDate = endDate
        // A range counts as complete once an end date is present, whether or not it differs from
        // the start.
        rangeCompleteLiveData.value = selectedEndDate != null
        // With an end date, both labels are formatted as "d MMM", such as "5 Mar", with colour 0.
        // Without one, the end label is the endDate string with colour 12.
        selectedEndDate?.let {
            viewRef.get()?.onFilterApplied(
                dateFormatter.format(startDate),
                0,
                dateFormatter.format(endDate),
                0
            )

        } ?: viewRef.get()?.onFilterApplied(
            dateFormatter.format(startDate),
            0,
            ResourceUtils.getString(R.string.endDate),
            12
        )
        // Removing the pending run before reposting means a start tap followed by an end tap
        // within 300 ms produces a single callback carrying both dates.
        handler.removeCallbacks(debouncedCall)
        debouncedCall.startDate = startDate
        debouncedCall.endDate = endDate
        handler.postDelayed(debouncedCall, debounceDelayMs)
    }

    override fun onCleared() {
        super.onCleared()

    }
}
