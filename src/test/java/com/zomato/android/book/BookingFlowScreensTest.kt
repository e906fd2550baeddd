/*
 * Builds three booking screens from intents with Robolectric and checks each stays open with its
 * key view present. The rating and seated pages share bookingIntent, an order id of 3 with
 * is_medio set. The preferences picker gets a DiningPreference with one question and no options.
 */
package com.zomato.android.book

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.zomato.android.book.checkavailability.velrazo.VelraZoActivity
import com.zomato.android.book.models.DiningPreference
import com.zomato.android.book.models.QuestionInfo
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The booking rating and seated pages the deep link router opens, and the dining preferences picker. */
@RunWith(RobolectricTestRunner::class)
class BookingFlowScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** The extras the router puts for a booking's order id and type. */
    private fun bookingIntent(cls: Class<*>) = Intent(context, cls).putExtra("order_id", 3).putExtra("is_medio", true)

    @Test
    fun theRatingPageShowsItsRatingBlock() {
        val intent = bookingIntent(RateBookingActivity::class.java).putExtra("user_visited", true)
        val activity = Robolectric.buildActivity(RateBookingActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.rating_view))
    }

    @Test
    fun theSeatedPageShowsItsErrorWhenTheBookingCantLoad() {
        val intent = bookingIntent(SeatedFlowActivity::class.java)
        val activity = Robolectric.buildActivity(SeatedFlowActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // A visible refresh button is taken as the page's error state when the booking has not
        // loaded.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.refresh_button)!!.visibility)
    }

    @Test
    fun thePreferencesPickerOpensWithTheAvailabilityPagesPreference() {
        // Empty diningOptionList and preselectedOptionList check the picker opens with a question
        // that has nothing to pick.
        val question = QuestionInfo().apply { questionId = 1; questionDesc = "Seating"; diningOptionList = arrayListOf() }
        val preference = DiningPreference().apply {
            questionInfoArrayList = arrayListOf(question)
            // questionIdList holds the id of the one question, 1, matching questionId above.
            questionIdList = arrayListOf(1)
            preselectedOptionList = arrayListOf()
        }
        val intent = Intent(context, VelraZoActivity::class.java).putExtra("dining_pref", preference)
        val activity = Robolectric.buildActivity(VelraZoActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<View>(R.id.page_header_title))
    }
}
