/*
 * Checks that a user's stored booking name, phone and email appear on the availability screen
 * opened from the call panel's booking banner. The test stores the details in the app settings,
 * hosts the call panel fragment in a plain activity and clicks the banner's button. It then opens
 * the activity that the click started, lets posted work run, and collects the shown texts of the
 * personal details block. Every controller it builds is kept so teardown can destroy the screens
 * in reverse order.
 */
package com.zomato.android.book

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingItemModelData
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The table booking screen of a user whose booking details are stored. */
@RunWith(RobolectricTestRunner::class)
class BookingUserDetailsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * Newest screen first, and `runCatching` lets a failing destroy not stop the rest.
     */
    @After
    fun close() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun theBookingScreenShowsTheStoredNameAndEmail() {
        // The settings hold both the sign-in values and the booking details the screen is expected
        // to show.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7")
            .putString("book_user_name", "Asha Rao").putString("book_user_phone", "9876543210")
            .putString("book_user_email", "asha@example.com").commit()
        // Added to `screens` right away so it is destroyed even if a later step fails.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }.setup()
        // the restaurant's call panel with its booking banner, as the restaurant page opens it
        val panel = RestaurantCallFragment().apply {
            arguments = Bundle().apply {
                putSerializable("call_data", RestaurantContactNextPageData().apply {
                    phone = "1111111111"
                    trDetails = com.google.gson.Gson().fromJson("""{"heading": "Book a table", "button_text": "Book"}""",
                        com.zomato.restaurantkit.newRestaurant.data.BookCallOut::class.java)
                })
                putSerializable("booking_data", BookingItemModelData().apply { id = 12; name = "Cafe Lumen"; isMedioSupport = false; mezzoProvider = "ZOMATO_BOOK" })
                putInt("RESTAURANT_ID", 12)
            }
        }
        // `commitNow` builds the fragment's view at once, so the button lookup on the next line
        // finds it.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel, "CALL_FRAGMENT_POPUP").commitNow()
        panel.requireView().findViewById<View>(R.id.layout_call_booking).findViewById<View>(R.id.call_cta).performClick()
        val next = shadowOf(host.get()).nextStartedActivity
        val screen = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, next).also { screens.add(it) }.setup()
        // Runs 200 ms of posted main-looper work so the details block is filled before its texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val details = texts(screen.get().findViewById(R.id.personal_details_layout))
        // Name and phone must appear joined in one text as "name, phone", with the email in a
        // separate text.
        assertTrue(details.toString(), details.containsAll(listOf("Asha Rao, 9876543210", "asha@example.com")))
    }

    /**
     * Collects the texts of shown text views, depth first in child order; a hidden group's text
     * views fail `isShown` and are left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
