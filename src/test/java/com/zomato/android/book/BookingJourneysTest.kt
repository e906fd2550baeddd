/*
 * Drives table-booking flows end to end under Robolectric against a local API server that returns
 * canned JSON bodies and records every request it receives. Setup stores a signed-in user, a
 * device id and an empty location before each test. Most tests start at the launcher activity,
 * follow a link through the router activity, and then tap through screens, finding views by their
 * shown text. Results are passed between activities by hand through shadows, and the test checks
 * either the shown text or the decoded form the app posted. `waitFor` pumps the main looper until
 * a condition holds, so replies and posted UI work land before any assertion.
 */
package com.zomato.android.book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.booking.databinding.ContentBindingImpl
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.android.book.activities.AddBookingDetails
import com.zomato.android.book.activities.PopupActivity
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.checkavailability.velrazo.VelraZoActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.UserSeated
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity
import com.zomato.android.book.nitro.verification.NitroBookPersonalDetailsFragment
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity
import com.zomato.ui.android.telveria.TelveRiaActivity
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-in user's table booking, from the launcher start and the app's links: the restaurant's call panel,
 * the details page's phone and country, rating a visit, the seated page's reasons and the seated popup's.
 */
@RunWith(RobolectricTestRunner::class)
class BookingJourneysTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created fresh for each test and stopped in teardown; tests fill its `answers` by path before
     * opening screens, and read its `requests` entries, whose text before the first space ends
     * with the requested path and whose rest carries the sent form.
     */
    private lateinit var server: LocalApiServer
    /**
     * Every controller built by `open`, so teardown can destroy screens opened later before the
     * screens that opened them.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Reflective handle on the private `zomatoLocation` field, made accessible once, so setup and
     * teardown can set the location manager object's current location directly.
     */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun serve() {
        server = LocalApiServer()
        // `commit()` writes synchronously, so the user id and token are stored before any screen
        // reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        // Gives the device a fixed, non-empty secure id for code that reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee")
        // Runs after the stored user and device id are in place.
        ZomatoApp.instance.initOrderSdk()
        // An empty location, so location-dependent screens find a non-null value; this must
        // precede any `open` call.
        locationField.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        // Reverse order tears down the newest screen first; `runCatching` lets the remaining
        // screens and the server still be closed if one controller throws, for example because its
        // activity already finished.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Resets the static location so the next test starts from null until its own setup runs.
        locationField.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is added to `screens` before `setup()`, so a screen whose create, start or
     * resume throws is still destroyed in teardown; a null intent gives the activity its default
     * intent.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Returns the first non-null result of `check`. Each round runs 50 ms of paused-looper time,
     * for example a post delayed by 300 ms needs six rounds, then tries the check, then sleeps 20
     * ms of real time so the server's threads can progress. The two-argument `check(...)` inside
     * the loop is the standard library precondition, not the parameter. It throws once the 10 s
     * wall-clock deadline passes, listing the requests seen.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
        }
    }

    /** The launcher start with the stored user, then [uri] through the app's link router: the screen it opens. */
    private fun openLink(uri: String): Activity {
        // Waiting for the launcher to start its next activity confirms startup got past the stored
        // user; that next activity is never opened.
        val splash = open(Splash::class.java, null)
        waitFor("the start") { shadowOf(splash).nextStartedActivity }
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", uri).putExtra("isSourceInApp", true)
        // Each polling round builds a new router activity, added to `screens`, until one of them
        // starts an activity; that intent is then returned.
        val next = waitFor("the link's screen") { shadowOf(open(DeepLinkRouter::class.java, link)).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /** The shown text view that reads [text]. */
    private fun shownText(view: View, text: String): TextView? = when {
        // `isShown` is false for a view whose own or any ancestor's visibility hides it, so a
        // hidden group prunes its whole subtree.
        !view.isShown -> null
        // The match is exact, whitespace included, which is why one option below is looked up as
        // "Terrace " with a trailing space.
        view is TextView && view.text.toString() == text -> view
        // Depth first, children in index order, and lazy, so the search stops at the first match.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The view drawn on top at window point ([x], [y]). */
    private fun topAt(view: View, x: Int, y: Int): View? {
        if (!view.isShown) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Bounds are half-open: a view at x = 0 with width 100 covers x from 0 to 99.
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        // Children are tried from last to first because a later child draws over earlier ones;
        // only child order is used, so elevation is not considered.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) topAt(view.getChildAt(i), x, y)?.let { return it }
        return view
    }

    /**
     * A tap on [target]: the first clickable view above it takes it. With [onTop], a finger on its middle, scrolled
     * into view: the first clickable view above the one drawn on top there takes it.
     */
    private fun tap(target: View, onTop: Boolean = false) {
        // Runs pending layout and posted work so sizes and positions are current before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        var touched = target
        if (onTop) {
            // `immediate = true` asks scrolling ancestors to bring the whole view into the visible
            // area at once, without animation.
            target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            // The window point is the view's middle: a view at (40, 900) of size 200 × 60 is
            // hit-tested at (140, 930).
            touched = checkNotNull(topAt(target.rootView, at[0] + target.width / 2, at[1] + target.height / 2)) { "nothing under $target" }
        }
        // Walks up from the touched view through its parents to the first clickable view and calls
        // `performClick`, so click listeners run but no touch events are dispatched.
        checkNotNull(generateSequence(touched) { it.parent as? View }.firstOrNull { it.isClickable }) { "no clickable above $touched" }.performClick()
        // Lets work posted by the click listener run before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for the earliest request whose path ends with `path` and URL-decodes the whole entry,
     * so checks such as "party_size=3" match percent-encoded form values.
     */
    private fun form(path: String) = URLDecoder.decode(waitFor(path) { server.requests.firstOrNull { it.substringBefore(" ").endsWith(path) } }, "UTF-8")

    @Test
    fun theCallPanelsCheckAvailabilityOpensTheBookingScreenForThatRestaurant() {
        // The restaurant page's actions reply, whose call item carries the booking banner with the
        // "Check availability" button text.
        server.answers["restaurant_v2/58213/actions"] = RESTAURANT
        val page = openLink("zomato://restaurant/58213") as TabbedRestaurantActivity
        // The call button can exist before it is visible; `takeIf` keeps waiting until it is
        // shown.
        tap(waitFor("the header's call") { page.window.decorView.findViewById<View>(R.id.callButton)?.takeIf { it.isShown } })
        tap(waitFor("the panel's Check availability") { shownText(page.window.decorView, "Check availability") })
        // Takes the for-result start out of the shadow's queue, so a later read returns the next
        // start and not this one.
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(CheckAvailabilityActivity::class.java.name, started.intent.component!!.className)
        val screen = open(CheckAvailabilityActivity::class.java, started.intent)
        // The screen must not finish itself on start, as it would for data it cannot use.
        assertFalse(screen.isFinishing)
        assertNotNull(shownText(screen.window.decorView, "Cafe Lumen"))
    }

    /** The restaurant's call panel to its booking screen, with the date, 3 guests and 9:15 PM picked by taps. */
    private fun bookingScreenWithATimePicked(): CheckAvailabilityActivity {
        server.answers["restaurant_v2/58213/actions"] = RESTAURANT
        // Supplies the book button's label, which later taps look up by text.
        server.answers["bookings/config"] = """{"status":"success","book_button_heading":"Hold my table",
            "user":{"name":"Asha Rao","phone":"9876543210","email":"asha@example.com"}}"""
        // One bookable date for parties of 1 to 6, and for a party of 3 a single time slot shown
        // as "9:15 PM".
        server.answers["bookings/checkavailability"] = """{"status":"success","dateslots":[{"dateslot":{"date":"2027-03-12","min_ps":1,"max_ps":6,"status":1}}],
            "partyslots":[{"partyslot":{"size":3,"status":1,"dealslots":[{"dealslot":{"time":"21:15:00","display_time":"9:15 PM","status":1}}]}}]}"""
        // A single seating question with options 11 and 12; the test below expects 12, which is
        // displayed as "Terrace".
        server.answers["bookings/diningpreferences"] = """{"status":"success","data":{"question_ids":[1],"preselected_options":[],
            "question_info":[{"question_id":1,"question_description":"Where would you like to sit?","options":[
              {"option_id":11,"display_text":"Indoors","option_description":"Indoors","exceptions":[]},
              {"option_id":12,"display_text":"Terrace","option_description":"Terrace","exceptions":[]}]}]}}"""
        val page = openLink("zomato://restaurant/58213") as TabbedRestaurantActivity
        tap(waitFor("the header's call") { page.window.decorView.findViewById<View>(R.id.callButton)?.takeIf { it.isShown } })
        tap(waitFor("the panel's Check availability") { shownText(page.window.decorView, "Check availability") })
        // Opens the screen from the very intent the call panel started for a result.
        val booking = open(CheckAvailabilityActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent)
        val root = booking.window.decorView
        // Each step waits because its view may not be shown yet when the previous tap returns.
        tap(waitFor("the date") { shownText(root, "12 Mar") })
        tap(waitFor("the guests") { shownText(root, "3") })
        tap(waitFor("the time") { shownText(root, "9:15 PM") })
        return booking
    }

    @Test
    fun aPickedTimesSeatingPreferencesOpenAndThePickedOneIsShownAndBooked() {
        val booking = bookingScreenWithATimePicked()
        val root = booking.window.decorView
        waitFor("the seating preferences row") { shownText(root, "Seating preferences") }
        // The search is limited to the preferences row, so a "Change" label elsewhere on the
        // screen cannot match.
        tap(shownText(root.findViewById(R.id.dining_pref_layout), "Change")!!)
        val opening = shadowOf(booking).nextStartedActivityForResult
        val options = open(VelraZoActivity::class.java, opening.intent)
        tap(waitFor("the options") { shownText(options.window.decorView, "Terrace ") })
        tap(shownText(options.window.decorView, "Done")!!)
        // Robolectric does not deliver results between activities, so the options screen's result
        // code and data are handed to the booking screen by hand.
        shadowOf(booking).receiveResult(opening.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        waitFor("the picked option in the row") { shownText(root, "Terrace") }
        tap(shownText(root, "Hold my table")!!)
        val sent = form("/zmezzo")
        // The posted form must carry the picked party size and option 12, the Terrace option.
        assertTrue(sent, sent.contains("party_size=3") && sent.contains("preferences_selected=12"))
    }

    /** Cancel on the booking progress sheet (mend 83331e9da): the 5 s sheet runs out and no booking is sent. */
    @Test
    fun cancelOnTheBookingProgressSheetSendsNoBooking() {
        val root = bookingScreenWithATimePicked().window.decorView
        // Frames run only as the clock moves, so the 5 s sheet is still running when cancel is tapped.
        ShadowChoreographer.setPaused(true)
        try {
            tap(waitFor("the book button") { shownText(root, "Hold my table") })
            tap(waitFor("the progress sheet's cancel") { root.findViewById<View>(R.id.cancel_progress_cancel_button)?.takeIf { it.isShown } })
            // 400 rounds of 16 ms make 6.4 s of looper time, which carries the 5 s sheet past its
            // end.
            repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            // About 2 s of real time in total, so a booking request sent on background threads
            // would have time to reach the server before the check.
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        } finally {
            // The pause flag is static, so it is cleared in `finally` to keep it from reaching
            // later tests even when a tap fails.
            ShadowChoreographer.setPaused(false)
        }
        // No request's path may end in "/zmezzo", the path the booking is posted to in the other
        // tests.
        assertTrue("cancelled booking sent: ${server.requests}", server.requests.none { it.substringBefore(" ").endsWith("/zmezzo") })
    }

    @Test
    fun aTapOnThePhoneVerifiesItWithThePickedCountryWhichTheBookingSends() {
        // The second country's id 215 and code 44 are the values the final booking must carry.
        server.answers["/countries"] = """{"status":"success","countries":[
            {"COUNTRY_ID":1,"COUNTRY_ISD_CODE":91,"COUNTRY_NAME_EN":"India"},
            {"COUNTRY_ID":215,"COUNTRY_ISD_CODE":44,"COUNTRY_NAME_EN":"United Kingdom"}]}"""
        // A code of 1 makes the verification finish without a code page; the next test's code of 0
        // leads to that page instead.
        server.answers["verify_phone.json"] = """{"response":{"status":"success","message":"Verified","code":1,"request_id":1,"verification_code":"","show_login":0}}"""
        server.answers["/zmezzo"] = """{"response":{"status":"success"}}"""
        val splash = open(Splash::class.java, null)
        waitFor("the start") { shadowOf(splash).nextStartedActivity }
        // The restaurant is built here rather than loaded, so no restaurant reply is needed.
        val restaurant = BookingItemModelData().apply { id = 58213; name = "Cafe Lumen"; isMedioSupport = false; mezzoProvider = "ZOMATO_BOOK" }
        val details = open(AddBookingDetails::class.java, Intent(app, AddBookingDetails::class.java)
            .putExtra("res", restaurant).putExtra("display_time", "8 PM").putExtra("table_finder_flow", true))
        // Name and email are filled in directly before the phone tap.
        details.firstNameField.setText("Asha"); details.lastNameField.setText("Rao"); details.emailField.setText("asha@example.org")
        // `onTop` taps whatever clickable view is drawn over the phone field's middle, not the
        // field itself.
        tap(details.phoneField, onTop = true)
        val verifying = shadowOf(details).nextStartedActivityForResult
        assertEquals(NitroBookVerificationActivity::class.java.name, verifying.intent.component!!.className)
        val verification = open(NitroBookVerificationActivity::class.java, verifying.intent)
        // The verification screen adds its details fragment under this tag during setup.
        val personal = verification.supportFragmentManager.findFragmentByTag("PersonalDetails") as NitroBookPersonalDetailsFragment
        personal.views.mobileEditText.setText("7700900123")
        tap(personal.views.isdEditText)
        // The country field's tap starts the country chooser for a result.
        val choosing = shadowOf(verification).nextStartedActivityForResult
        assertEquals(TelveRiaActivity::class.java.name, choosing.intent.component!!.className)
        val chooser = open(TelveRiaActivity::class.java, choosing.intent)
        tap(waitFor("the country list") { shownText(chooser.window.decorView, "United Kingdom") })
        // Picking a country must finish the chooser, which makes its result available.
        assertTrue(chooser.isFinishing)
        shadowOf(verification).receiveResult(choosing.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        tap(personal.views.continueButton)
        // `takeIf` turns false into null, so the wait lasts until the screen finishes after the
        // verify reply.
        waitFor("the verified phone") { verification.isFinishing.takeIf { it } }
        // Returns the verified phone to the details page, as the framework would.
        shadowOf(details).receiveResult(verifying.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        tap(details.findViewById(R.id.btn_book))
        val booking = form("/zmezzo")
        // 44 and 215 come from the chosen country entry, and the phone is the number typed into
        // the verification fragment.
        assertTrue(booking, booking.contains("iso_code=44") && booking.contains("country_id=215") && booking.contains("phone=7700900123"))
    }

    /** The code page names the phone the code went to, and its retry button the seconds left. */
    @Test
    fun aPhoneThatNeedsACodeOpensTheCodePageWithTheNumberAndTheSecondsLeft() {
        // A code of 0 with request id 5 makes the verification show its code page.
        server.answers["verify_phone.json"] = """{"response":{"status":"success","message":"Sent","code":0,"request_id":5,"verification_code":"","show_login":0}}"""
        val splash = open(Splash::class.java, null)
        waitFor("the start") { shadowOf(splash).nextStartedActivity }
        val restaurant = BookingItemModelData().apply { id = 58213; name = "Cafe Lumen"; isMedioSupport = false; mezzoProvider = "ZOMATO_BOOK" }
        val details = open(AddBookingDetails::class.java, Intent(app, AddBookingDetails::class.java)
            .putExtra("res", restaurant).putExtra("display_time", "8 PM").putExtra("table_finder_flow", true))
        tap(details.phoneField, onTop = true)
        val verification = open(NitroBookVerificationActivity::class.java, shadowOf(details).nextStartedActivityForResult.intent)
        val personal = verification.supportFragmentManager.findFragmentByTag("PersonalDetails") as NitroBookPersonalDetailsFragment
        personal.views.mobileEditText.setText("7700900123")
        tap(personal.views.continueButton)
        // The next line accepts any retry count from 1 to 30 s; `firstNotNullOf` throws if none of
        // them is shown.
        waitFor("the code page") { shownText(verification.window.decorView, "Enter the verification code sent to 7700900123") }
        (1..30).firstNotNullOf { shownText(verification.window.decorView, "Retry in $it s") }
    }

    @Test
    fun aStarTappedOnTheRatingPageIsPostedWithItsReason() {
        // Three empty rating entries come before the one the fourth star uses, which offers
        // reasons 11 and 12 with single selection.
        server.answers["bookings/unrated"] = """{"unrated_booking":{"order_id":"71904",
            "restaurant":{"id":58213,"name":"Cafe Lumen","medio_support":1},
            "rating_visited":{"feedback_description":"How was your visit?","rating_details":[{},{},{},
              {"feedback_question":"What did you like?","is_multiple_selection":0,"feedback_reasons":[
                {"description":"Great food","reason_id":11,"type":0},{"description":"Friendly staff","reason_id":12,"type":0}]}]}}}"""
        server.answers["medio/71904/rate"] = """{"status":"success","message":"Thanks"}"""
        // The link's query picks the order, the booking type and a visit that happened.
        val page = openLink("zomato://bookingRating?order_id=71904&isBookingTypeMedio=1&didVisit=1") as RateBookingActivity
        val root = page.window.decorView
        tap(waitFor("the stars") { shownText(root, "4") })
        tap(waitFor("the fourth star's reasons") { shownText(root, "Great food") })
        // The submit button is reached through the generated binding class's field.
        tap((page.binding as ContentBindingImpl).actionButton)
        val rating = form("medio/71904/rate")
        // The posted form must carry the tapped star and reason 11, "Great food".
        assertTrue(rating, rating.contains("rating=4") && rating.contains("reason_id=11"))
    }

    @Test
    fun severalReasonsAllowedACheckedReasonTurnsSubmitOnAndIsPostedWithTheStar() {
        // Several reasons may be picked, so a tap toggles a reason on or off.
        server.answers["bookings/unrated"] = MULTIPLE
        server.answers["medio/71904/rate"] = """{"status":"success","message":"Thanks"}"""
        val page = openLink("zomato://bookingRating?order_id=71904&isBookingTypeMedio=1&didVisit=1") as RateBookingActivity
        val root = page.window.decorView
        val submit = (page.binding as ContentBindingImpl).actionButton
        tap(waitFor("the stars") { shownText(root, "4") })
        // This tap checks the reason, which makes submit enabled.
        tap(waitFor("the fourth star's reasons") { shownText(root, "Friendly staff") })
        assertTrue(submit.isEnabled)
        // A second tap unchecks the only checked reason and submit turns off; the tap after it
        // checks the reason again.
        tap(shownText(root, "Friendly staff")!!)
        assertFalse(submit.isEnabled)
        tap(shownText(root, "Friendly staff")!!)
        tap(submit)
        val rating = form("medio/71904/rate")
        // Reason 12 is "Friendly staff", the one left checked.
        assertTrue(rating, rating.contains("rating=4") && rating.contains("reason_id=12"))
    }

    @Test
    fun aMissedBookingsNoThenACheckedReasonTurnsSubmitOnAndPostsIt() {
        server.answers["bookings/unrated"] = MULTIPLE
        server.answers["medio/71904/rate"] = """{"status":"success","message":"Thanks"}"""
        // `didVisit=0` opens the page on the missed-booking question.
        val page = openLink("zomato://bookingRating?order_id=71904&isBookingTypeMedio=1&didVisit=0") as RateBookingActivity
        val root = page.window.decorView
        val submit = (page.binding as ContentBindingImpl).actionButton
        tap(waitFor("the visit question's No") { shownText(root, "No") })
        tap(waitFor("the missed booking's reasons") { shownText(root, "Plans changed") })
        assertTrue(submit.isEnabled)
        tap(submit)
        val rating = form("medio/71904/rate")
        // 32 is the id of the "Plans changed" reason in the not-visited list.
        assertTrue(rating, rating.contains("reason_id=32"))
    }

    @Test
    fun theSeatedPageShowsItsTwoReasonsAndSendsThePickedOne() {
        // The seated data is wrapped under "user_seated" in the unrated reply.
        server.answers["bookings/unrated"] = """{"user_seated":$SEATED}"""
        server.answers["medio/71905/seated"] = """{"status":"success"}"""
        // The link's screen is used as whatever activity the router started.
        val page = openLink("zomato://bookingSeated?order_id=71905&isBookingTypeMedio=1")
        val root = page.window.decorView
        // This button has action 0, which opens the reasons popup.
        tap(waitFor("the seated question") { shownText(root, "No, we waited") })
        val second = waitFor("the reasons") { shownText(root, "Kept waiting at the door") }
        assertNotNull(shownText(root, "Table was not ready"))
        tap(second)
        // "Report it" is the picked reason's response button text.
        tap(waitFor("the reason's answer") { shownText(root, "Report it") })
        val seated = form("medio/71905/seated")
        // 22 is the id of the second reason, the one tapped.
        assertTrue(seated, seated.contains("reason_ids=22"))
    }

    @Test
    fun theSeatedPopupsNoWeWaitedShowsItsReasons() {
        // The same seated JSON the link test serves is parsed with Gson and passed straight to the
        // popup.
        val seated = com.google.gson.Gson().fromJson(SEATED, UserSeated::class.java)
        val intent = Intent(app, PopupActivity::class.java).putExtra("flow", 1).putExtra("order_id", "71905")
            .putExtra("is_medio_support", true).putExtra("user_seated", seated)
        val popup = open(PopupActivity::class.java, intent)
        val root = popup.window.decorView
        tap(waitFor("the seated question") { shownText(root, "No, we waited") })
        assertNotNull(waitFor("the reasons") { shownText(root, "Table was not ready") })
        assertNotNull(shownText(root, "Kept waiting at the door"))
    }

    private companion object {
        /**
         * Offers both a not-visited question and a fourth-star question, each allowing several
         * reasons.
         */
        const val MULTIPLE = """{"unrated_booking":{"order_id":"71904",
            "restaurant":{"id":58213,"name":"Cafe Lumen","medio_support":1},
            "rating_not_visited":{"feedback_question":"What kept you away?","is_multiple_selection":1,"feedback_reasons":[
              {"description":"Running late","reason_id":31,"type":0},{"description":"Plans changed","reason_id":32,"type":0}]},
            "rating_visited":{"feedback_description":"How was your visit?","rating_details":[{},{},{},
              {"feedback_question":"What did you enjoy?","is_multiple_selection":1,"feedback_reasons":[
                {"description":"Great food","reason_id":11,"type":0},{"description":"Friendly staff","reason_id":12,"type":0},
                {"description":"Quick service","reason_id":13,"type":0}]}]}}}"""

        /**
         * The call item's `tr_details` supplies the banner heading and the "Check availability"
         * button; its meta data marks the restaurant as supporting table booking.
         */
        const val RESTAURANT = """{"tabs":[{"id":"TAB_TYPE_RES_HOME","title":"Overview"}],
            "meta_data":{"name":"Cafe Lumen","status":"ACTIVE","table_category_details":{"is_mezzo_supported":true,"mezzo_provider":"ZOMATO_BOOK"}},
            "sections":[
             {"section_type":"RES_INFO","section_items":[{"type":"RES_HEADER","title":{"text":"Cafe Lumen"},"data":{"call":{"text":"Call"}}}]},
             {"section_type":"RES_USER_ACTION","section_items":[{"type":"HORIZONTAL_ICON_LIST","data":[
              {"type":"CALL","data":{"title":{"text":"Call"},"click_action":{"type":"next_page_data_call","next_page_data_call":{
               "phone_str":"+91 11 2345 6789",
               "tr_details":{"heading":"Book a table","description":"Skip the wait","button_text":"Check availability"}}}}}]}]}]}"""

        /**
         * The seated prompt has two buttons, and the reason popup lists two reasons, each with its
         * own response copy and button.
         */
        const val SEATED = """{"order_id":71905,"provider":"MEDIO",
            "res_object":{"id":58213,"name":"Cafe Lumen","medio_support":1,"location":{"locality_verbose":"Indiranagar, Bangalore"}},
            "seated_prompt":{"feedback_description":"Were you seated on time?","feedback_buttons":[
              {"button_text":"Yes","button_action":1},{"button_text":"No, we waited","button_action":0}]},
            "reason_pop_up":{"heading":"What went wrong?","should_show_popup":1,"is_multiple":1,"options_mandatory":1,
              "bottom_button_text":"Submit","bottom_button_color":"#cb202d","reasons":[
              {"reason_id":21,"description":"Table was not ready","type":0,"response":{"copy":"Sorry about the wait","button_description":"Report it"}},
              {"reason_id":22,"description":"Kept waiting at the door","type":0,"response":{"copy":"Sorry about the door","button_description":"Report it"}}]}}"""
    }
}
