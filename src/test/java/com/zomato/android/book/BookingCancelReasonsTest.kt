/*
 * Drives a booking cancel from a deep link to the posted reason, against a LocalApiServer that
 * answers chosen paths with canned JSON. Before each test the user is signed in through
 * application_settings, a device id is set, the order SDK is started and the location manager gets
 * an empty location. After each test every opened screen is torn down newest first, the server
 * stops and the location is cleared. Screens are opened through open, awaited through waitFor,
 * found by visible text through shownText and clicked through tap, so the test follows a user's
 * steps: Edit booking, Cancel booking, a reason, then Cancel my table.
 */
package com.zomato.android.book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.android.book.activities.PopupActivity
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** A signed-in user cancels a table booking from its summary link, picking a reason where several may be picked. */
@RunWith(RobolectricTestRunner::class)
class BookingCancelReasonsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Looked up once by reflection and made accessible, so both setup and teardown can write the
     * location manager's field.
     */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun serve() {
        server = LocalApiServer()
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee")
        ZomatoApp.instance.initOrderSdk()
        locationField.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        locationField.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Runs the main looper 50 ms at a time and returns the first non-null result of check, giving
     * up after 10 seconds of wall time with a message listing the server's requests. The 20 ms
     * sleep leaves a gap between checks.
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

    /**
     * Depth-first search for a shown TextView whose whole text equals text; a view that is not
     * shown prunes its whole subtree, so hidden copies of a label never match.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** A tap on [target]: the first clickable view above it takes it. */
    private fun tap(target: View) {
        shadowOf(Looper.getMainLooper()).idle()
        // Labels often sit inside a clickable row, so the click goes to the nearest clickable view
        // from the target upward; idling before and after runs pending work and what the click
        // posts.
        checkNotNull(generateSequence(target) { it.parent as? View }.firstOrNull { it.isClickable }) { "no clickable above $target" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickedReasonAmongSeveralTurnsCancelOnAndIsPostedAndTheSummaryShowsCancelled() {
        server.answers["medio/BRN-5127/info"] = """{"response":$BOOKING}"""
        // The cancel answer is BOOKING with status Cancelled and cancellable 0, made by text
        // replacement.
        server.answers["medio/BRN-5127/cancel"] = """{"response":{"status":"success",
            "booking":${BOOKING.replace("\"Confirmed\"", "\"Cancelled\"").replace("\"cancellable\":1", "\"cancellable\":0")}}}"""
        val splash = open(Splash::class.java, null)
        // The splash must have started its next screen before the link is opened.
        waitFor("the start") { shadowOf(splash).nextStartedActivity }
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://bookingsummary?id=BRN-5127&provider=MEDIO")
            .putExtra("isSourceInApp", true)
        // Each check opens a new router and adds it to screens, so a retry leaves more than one
        // router behind; close tears them all down.
        val next = waitFor("the summary") { shadowOf(open(DeepLinkRouter::class.java, link)).nextStartedActivity }
        assertEquals(NitroBookingSummaryActivity::class.java.name, next.component!!.className)
        val summary = open(NitroBookingSummaryActivity::class.java, next)
        tap(waitFor("the booking's Edit booking") { shownText(summary.window.decorView, "Edit booking") })
        tap(waitFor("the options' Cancel booking") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { shownText(it, "Cancel booking") } })
        // the host's queue of screens started for a result may still hold the start's and the link's: the sheet's
        val asked = generateSequence { shadowOf(summary).nextStartedActivityForResult }
            .first { it.intent.component!!.className == PopupActivity::class.java.name }
        val sheet = open(PopupActivity::class.java, asked.intent)
        val root = sheet.window.decorView
        val cancel = waitFor("Cancel my table") { shownText(root, "Cancel my table") }.let { label ->
            generateSequence(label as View) { it.parent as? View }.first { it.id == R.id.book_cancel_submit }
        }
        // options_mandatory is 1, so Cancel stays off until a reason is picked.
        assertFalse(cancel.isEnabled)
        // is_multiple lets a reason toggle: the first tap picks Found another place and enables
        // Cancel, the second unpicks it and disables Cancel, and the third picks it again.
        tap(shownText(root, "Found another place")!!)
        assertTrue(cancel.isEnabled)
        tap(shownText(root, "Found another place")!!)
        assertFalse(cancel.isEnabled)
        tap(shownText(root, "Found another place")!!)
        tap(cancel)
        assertTrue(sheet.isFinishing)
        // The sheet's result code and intent are delivered to the summary with receiveResult,
        // which then acts on the chosen reason.
        shadowOf(summary).receiveResult(asked.intent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        // Only the part of a request before its first space is matched on the path; decoding turns
        // the encoded body back into plain key=value pairs.
        val posted = URLDecoder.decode(waitFor("the cancel") { server.requests.firstOrNull { it.substringBefore(" ").endsWith("medio/BRN-5127/cancel") } }, "UTF-8")
        // 612 is the id of Found another place; the trailing & means the value is exactly 612, not
        // a longer list starting with it.
        assertTrue(posted, posted.contains("reason_ids=612&"))
        // The summary must show the status from the cancel answer.
        waitFor("the cancelled status") { shownText(summary.window.decorView, "Cancelled") }
    }

    private companion object {
        /**
         * A confirmed booking with three reasons, is_multiple and options_mandatory both 1;
         * bottom_button_text is the label the test finds on the sheet's submit button.
         */
        const val BOOKING = """{"order_id":"BRN-5127","status":"Confirmed","status_description":"Table for 2 at 8 PM",
            "party_size":2,"diner_first_name":"Asha","diner_last_name":"Rao","cancellable":1,"modifiable":0,"modified_flag":"1",
            "restaurant":{"id":58213,"name":"Cafe Lumen","medio_support":1},
            "cancel_reasons":{"heading":"Why are you cancelling?","bottom_button_text":"Cancel my table","is_multiple":1,
              "options_mandatory":1,"should_show_popup":1,"other_placeholder_text":"Tell us more","reasons":[
              {"reason_id":611,"description":"Plans changed","type":0},
              {"reason_id":612,"description":"Found another place","type":0},
              {"reason_id":613,"description":"Something else","type":1}]}}"""
    }
}
