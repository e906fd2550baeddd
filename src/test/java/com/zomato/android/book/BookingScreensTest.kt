/*
 * Opens single booking screens under Robolectric from hand-built intents, fragment arguments or
 * direct calls, with no server involved. Each test checks what the screen reads from its input:
 * the fragment chosen and its arguments, header texts, and the result a verification returns. The
 * banner test hosts the call panel fragment in a plain activity, clicks its button, and opens the
 * activity that the click started.
 */
package com.zomato.android.book

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.restaurant.navigation.getCheckRestaurantAvailabilityIntent
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment
import com.zomato.android.book.data.BookingItemModelData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.android.book.nitro.verification.NitroBookPersonalDetailsFragment
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zomato.android.book.activities.AddBookingDetails
import com.zomato.android.book.activities.BookingHistoryActivity
import com.zomato.ui.lib.atom.ZTextView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookingScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun checkingAvailabilityOfARestaurantShowsItsBookingProvidersPage() {
        // Restaurant 12, a previous search id, and a source of "reserve_again" in the extra
        // parameters.
        val intent = getCheckRestaurantAvailabilityIntent(app, 12, "search-1", mapOf("source" to "reserve_again"))
        // The restaurant's page hands over the restaurant with its booking provider.
        intent.putExtra("res", BookingItemModelData().apply { id = 12; isMedioSupport = false; mezzoProvider = "ZOMATO_BOOK" })
        val activity = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get()
        // The screen puts its content fragment under this tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("check_availability_fragment")!!
        assertEquals(12, (fragment.requireArguments().getSerializable("res") as BookingItemModelData).id)
        // The "reserve_again" source becomes a true boolean argument.
        assertTrue(fragment.requireArguments().getBoolean("reserve_again"))
        assertEquals("search-1", fragment.requireArguments().getString("previous_search_id"))
    }

    @Test
    fun bookingFromTheRestaurantsBannerOpensTheAvailabilityScreenWithItsName() {
        // a signed-in user, as the app stores one
        app.getSharedPreferences("application_settings", android.content.Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        // A bare compat activity, used only so the call panel fragment has a fragment manager and
        // a window.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        // the restaurant's call panel with its booking banner, as the restaurant page opens it
        val panel = RestaurantCallFragment().apply {
            arguments = Bundle().apply {
                putSerializable("call_data", RestaurantContactNextPageData().apply {
                    phone = "1111111111"
                    // The banner's heading and button text come from JSON, as the restaurant
                    // page's reply would supply them.
                    trDetails = com.google.gson.Gson().fromJson("""{"heading": "Book a table", "button_text": "Book"}""",
                        com.zomato.restaurantkit.newRestaurant.data.BookCallOut::class.java)
                })
                // The restaurant the banner books, with its booking provider.
                putSerializable("booking_data", BookingItemModelData().apply { id = 12; name = "Cafe Lumen"; isMedioSupport = false; mezzoProvider = "ZOMATO_BOOK" })
                putInt("RESTAURANT_ID", 12)
            }
        }
        // `commitNow` creates the fragment's view before the next line looks it up.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel, "CALL_FRAGMENT_POPUP").commitNow()
        panel.requireView().findViewById<android.view.View>(R.id.layout_call_booking)
            .findViewById<android.view.View>(R.id.call_cta).performClick()
        // The click starts the availability screen; that intent is opened next.
        val next = shadowOf(host.get()).nextStartedActivity
        val screen = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, next).setup()
        try {
            val name = screen.get().findViewById<android.view.View>(R.id.res_header_layout).findViewById<ZTextView>(R.id.restaurantName)
            assertEquals("Cafe Lumen", name.text.toString())
            // The name must also be visible, not only set.
            assertTrue(name.isShown)
        } finally {
            // Each teardown step runs even if the other throws, and the screen is destroyed before
            // its host.
            runCatching { screen.pause().stop().destroy() }
            runCatching { host.pause().stop().destroy() }
        }
    }

    @Test
    fun noRestaurantOpensTheTableFinder() {
        // Restaurant id 0 with an empty search id and no extra parameters.
        val intent = getCheckRestaurantAvailabilityIntent(app, 0, "", emptyMap())
        val activity = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get()
        // With no restaurant, the same tag holds the table finder fragment.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("check_availability_fragment") is TableFinderFragment)
    }

    @Test
    fun phoneVerificationAsksForTheDetailsAndReturnsTheVerifiedPhone() {
        val args = Bundle().apply {
            // This flag makes the screen show the phone verification path with the personal
            // details fragment.
            putBoolean("PhoneVerificationFragment", true)
            putSerializable("res", BookingItemModelData().apply { id = 12 })
            putString("phone_number", "9000000000"); putBoolean("display_phone_no", true); putString("user_name", "Asha")
            // Country code 91 and country id 1 are handed to the details fragment along with the
            // phone and the name.
            putInt("country_isd_code", 91); putInt("country_id", 1)
        }
        val activity = Robolectric.buildActivity(NitroBookVerificationActivity::class.java,
            Intent(app, NitroBookVerificationActivity::class.java).putExtras(args)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PersonalDetails")
        assertTrue(fragment is NitroBookPersonalDetailsFragment)
        assertEquals("9000000000", fragment!!.requireArguments().getString("phone_number"))

        // Calls the verified callback directly, with no server involved.
        activity.onPhoneVerified("9000000000", "1")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("9000000000", shadowOf(activity).resultIntent.getStringExtra("book_user_phone"))
        // The result also flags the verification as complete; false is the default if the flag is
        // missing.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("phone_verification_complete", false))
    }

    @Test
    fun theBookingHistoryTitlesItselfAndLoadsTheRestaurantsBookings() {
        // The restaurant whose bookings the history page loads.
        val intent = Intent(app, BookingHistoryActivity::class.java).putExtra("res_id", 12)
        val activity = Robolectric.buildActivity(BookingHistoryActivity::class.java, intent).setup().get()
        assertEquals(12, activity.restaurantId)
        val header = activity.findViewById<android.view.View>(R.id.history_page_header)!!
        // The page header's title must be the bookings string resource.
        assertEquals(activity.getString(R.string.book_table_bookings),
            header.findViewById<ZTextView>(R.id.page_header_title)!!.text.toString())
    }

    @Test
    fun theBookingDetailsPageHeadsWithTheRestaurantAndTheChosenTime() {
        val restaurant = BookingItemModelData().apply { id = 12; name = "Cafe"; localityVerbose = "Hauz Khas" }
        // Restaurant name and locality feed the header; the display time feeds the date and time
        // row.
        val intent = Intent(app, AddBookingDetails::class.java).putExtra("res", restaurant).putExtra("display_time", "8 PM")
        val activity = Robolectric.buildActivity(AddBookingDetails::class.java, intent).setup().get()
        val header = activity.findViewById<android.view.View>(R.id.add_booking_details_page_header)!!
        assertEquals("Cafe", header.findViewById<ZTextView>(R.id.page_header_title)!!.text.toString())
        assertEquals("Hauz Khas", header.findViewById<ZTextView>(R.id.page_header_subtitle)!!.text.toString())
        val time = activity.findViewById<android.view.View>(R.id.booking_date_time_layout)!!
        // Only the end of the row's text is checked, so any text before the time passes.
        assertTrue(time.findViewById<android.widget.TextView>(R.id.text_view_text)!!.text.toString().endsWith("8 PM"))
    }
}
