/*
 * Builds a booking for a restaurant whose phone field holds two numbers joined by a colon, and
 * opens the booking summary as the add-booking flow would. It then taps the call control on the
 * address card. The started intent is read back from the activity's shadow and must be a call to
 * the first number only.
 */
package com.zomato.android.book.nitro.summary

import android.content.Intent
import android.os.Looper
import app.ui.binding2.ActionPanelBinding
import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.Restaurant
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The booking summary's call control on the restaurant's address card calls the restaurant. */
@RunWith(RobolectricTestRunner::class)
class BookingSummaryCallTest {

    @Test
    fun theAddressCardsCallControlDialsTheRestaurantsFirstNumber() {
        val app = RuntimeEnvironment.getApplication()
        // Two numbers split by a colon; the expected dial string below keeps only the part before
        // it, 011 5550.
        val restaurant = Restaurant().apply { id = 5; name = "Corner Cafe"; phone = "011 5550:022 6660" }
        val details = BookingDetails("77", "Medio", "MEDIO").apply { setRestaurant(restaurant) }
        // the booking that the add-booking flow hands the summary
        val intent = Intent(app, NitroBookingSummaryActivity::class.java).putExtra("source", "AddBooking")
            .putExtra("response", AddBookingResponse().apply { bookingDetails = details })
        val activity = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Flushes the binding so the views and their click handlers reflect the booking before the
        // tap.
        activity.binding.executePendingBindings()
        (activity.binding.baseActionBinding as ActionPanelBinding).mboundView9.performClick()
        // Takes the first intent the activity started; if the tap started nothing, this is null
        // and the next line fails.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The space inside the number stays as it is in the tel: data, and 022 6660 after the
        // colon is dropped.
        assertEquals("tel:011 5550", call.dataString)
    }
}
