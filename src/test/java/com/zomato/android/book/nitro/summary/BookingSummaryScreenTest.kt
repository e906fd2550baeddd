package com.zomato.android.book.nitro.summary

import android.content.Intent
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookingSummaryScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSummaryOfARatedBookingAsksForItsDetails() {
        // the extras OpenBookingSummaryClickListener puts for a booking with its order id
        val intent = Intent(app, NitroBookingSummaryActivity::class.java).putExtra("order_id", "77").putExtra("booking_source", "MEDIO")
        val activity = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val summary = activity.summaryViewModel
        // the details go to a server that isn't running: the loader, or the failure once it fails
        assertTrue(summary.progressVisible || summary.failed)
    }
}
