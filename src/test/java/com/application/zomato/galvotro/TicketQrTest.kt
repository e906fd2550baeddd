/*
 * Drives the event-ticket screens end to end under Robolectric. Each test signs a user in through
 * shared preferences, gives the location manager a location, serves canned JSON for
 * galvotro/tickets through ApiServer, and opens a deep link through DeepLinkRouter. It then
 * builds, by hand, each activity that a screen starts, taken from that screen's shadow. row polls
 * the main looper until a shown text sits inside a RecyclerView row, so assertions wait for
 * answers and binding rather than checking once. Every activity opened through open is recorded in
 * screens, and close tears them down newest first, stops the server and clears the location.
 */
package com.application.zomato.galvotro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/** An event ticket, opened from the served tickets list as the user opens it. */
@RunWith(RobolectricTestRunner::class)
class TicketQrTest {

    /**
     * A getter, so each access reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers of every activity opened through open, in opening order; close walks them
     * backwards.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Set by each test before it opens a screen; close uses ?. so a test that failed before
     * serving still tears down.
     */
    private var server: ApiServer? = null

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // Newest first, so a started screen is destroyed before the one that started it;
        // runCatching keeps one failing teardown from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        // Clears the private zomatoLocation field set through reflection, so a later test does not
        // inherit this test's location.
        location.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is recorded before setup, so close can still destroy it if setup throws;
     * setup drives the activity through create, start and resume.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Builds whatever activity an intent names; the class comes from a string, hence the unchecked
     * cast, and an intent without an explicit component makes !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun opened(intent: Intent): Activity = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    @Test
    fun aTicketShowsItsQrTitle() {
        // Signs in with a uid and access token; commit writes synchronously, so the values are
        // stored before the screens are opened.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        // An empty ZomatoLocation put straight into the manager's private field, so the manager
        // holds a location during the test.
        location.set(ZomatoLocationManager, ZomatoLocation())
        // One served ticket: its list row is found by event_name, and its detail page by
        // max_allowed and qr_subtitle.
        server = ApiServer(mapOf("galvotro/tickets" to """{"status":"success","tickets":[
            {"ticket_id":7,"event_name":"Jazz Night","event_venue_name":"Blue Frog","max_allowed":"Admits 2","qr_subtitle":"Show this at the gate"}]}"""))
        // The link goes in the router's uri extra; Robolectric only records the activity the
        // router starts, so the test opens that activity itself.
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://zltickets").putExtra("isSourceInApp", true))
        // nextStartedActivity takes the intent the router started, here the tickets list, and
        // opened builds it.
        val list = opened(shadowOf(router).nextStartedActivity)
        // row returns the list row once it is bound from the served answer; clicking it starts the
        // ticket page.
        row(list, "Jazz Night").performClick()
        val ticket = opened(shadowOf(list).nextStartedActivity)
        // row throws AssertionError if the text is not shown within ten seconds, so these calls
        // are the test's assertions.
        row(ticket, "Admits 2")
        row(ticket, "Show this at the gate")
    }

    @Test
    fun aTicketShowsItsTimeVenueNumberAndPrice() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        server = ApiServer(mapOf("galvotro/tickets" to """{"status":"success","tickets":[
            {"ticket_id":8,"event_name":"Harbour Blues","time_formatted":"8:30 PM","event_venue_name":"Canal Dock 4",
             "user_ticket_id":"OJB-0921","price_formatted":"Rs 900"}]}"""))
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://zltickets").putExtra("isSourceInApp", true))
        val list = opened(shadowOf(router).nextStartedActivity)
        // The name's own TextView inside the row, picked from all the row's text views.
        val name = texts(row(list, "Harbour Blues")).first { it.text.toString() == "Harbour Blues" }
        // Walks up from the name to the first clickable view and clicks that, rather than the row
        // itself.
        generateSequence<View>(name) { it.parent as? View }.first { it.isClickable }.performClick()
        val ticket = opened(shadowOf(list).nextStartedActivity)
        row(ticket, "8:30 PM")
        row(ticket, "Canal Dock 4")
        // the user scrolls down to the ticket's number and price
        ticket.findViewById<RecyclerView>(R.id.ticket_content).scrollBy(0, 2000)
        // The number and price lie further down the content list and are only found after the
        // scroll above.
        row(ticket, "OJB-0921")
        row(ticket, "Rs 900")
    }

    @Test
    fun aTicketsQrCodeHoldsItsCode() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        // qr_code is the value the drawn QR image has to decode back to.
        server = ApiServer(mapOf("galvotro/tickets" to """{"status":"success","tickets":[
            {"ticket_id":9,"event_name":"Saltmarsh Night Market","qr_code":"SNM0442QR","max_allowed":"Admits 1"}]}"""))
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://zltickets").putExtra("isSourceInApp", true))
        val list = opened(shadowOf(router).nextStartedActivity)
        row(list, "Saltmarsh Night Market").performClick()
        val ticket = opened(shadowOf(list).nextStartedActivity)
        // The QR ImageView is looked up inside the row that shows max_allowed.
        val image = row(ticket, "Admits 1").findViewById<ImageView>(R.id.qr_image)
        // Polls up to ten seconds for the drawable: each pass runs 50 ms of looper time, then
        // sleeps 20 ms of real time so work on other threads can finish.
        val end = System.currentTimeMillis() + 10_000
        while (image.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // If the wait ran out with no drawable, or the drawable is not a BitmapDrawable, this cast
        // throws and fails the test.
        val qr = (image.drawable as BitmapDrawable).bitmap
        // getPixels with a stride equal to the width fills the array row by row; a 200 by 200
        // bitmap gives 40,000 ARGB ints.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val source = RGBLuminanceSource(qr.width, qr.height, pixels)
        // ZXing turns the ARGB pixels into luminance and HybridBinarizer thresholds them; decode
        // throws when no QR code is found, which also fails the test.
        assertEquals("SNM0442QR", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun cancellingATicketThatTheServerFailsShowsTheError() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        // galvotro/cancel-ticket is not served, so the cancel request fails with a 404
        server = ApiServer(mapOf("galvotro/tickets" to """{"code":200,"status":"success",
            "sections":[{"type":"TICKET_HEADER","TICKET_HEADER":{"title":{"text":"Lakeside Jazz"}}}],
            "ticket_footer":{"button1":{"text":"Cancel ticket","click_action":{"type":"cancel_ticket_galvotro","cancel_ticket_galvotro":
                {"ticket_id":11,"right_button":{"text":"Yes, cancel","click_action":{"type":"cancel"}}}}}}}"""))
        // This link opens a ticket page directly by ticket_id, without going through the list.
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://galvotro/ticket_details?ticket_id=11&action=view").putExtra("isSourceInApp", true))
        // Cast so its supportFragmentManager can be searched for the cancellation sheet.
        val ticket = opened(shadowOf(router).nextStartedActivity) as AppCompatActivity
        // Waiting for the header title means the ticket answer has been bound before the footer is
        // searched.
        row(ticket, "Lakeside Jazz")
        // The footer button is searched across the whole window and not through row, which only
        // returns views inside a RecyclerView.
        val cancel = texts(ticket.window.decorView).first { it.isShown && it.text.toString() == "Cancel ticket" }
        // The clickable ancestor must be enabled, so a disabled button fails here rather than
        // later as a missing sheet.
        generateSequence<View>(cancel) { it.parent as? View }.first { it.isClickable }.also { assertTrue(it.isEnabled) }.performClick()
        // Waits until the DialogFragment tagged BottomSheetTicketCancellation exists and its
        // dialog is showing.
        ApiServer.waitFor { (ticket.supportFragmentManager.findFragmentByTag("BottomSheetTicketCancellation") as? DialogFragment)?.dialog?.isShowing == true }
        // The sheet's dialog has its own window, so its buttons live under that window's decor
        // view, not the activity's.
        val sheet = (ticket.supportFragmentManager.findFragmentByTag("BottomSheetTicketCancellation") as DialogFragment).dialog!!.window!!.decorView
        // The sheet's button may be bound after the dialog shows, so its text is awaited before it
        // is looked up.
        ApiServer.waitFor { texts(sheet).any { it.isShown && it.text.toString() == "Yes, cancel" } }
        val yes = texts(sheet).first { it.isShown && it.text.toString() == "Yes, cancel" }
        generateSequence<View>(yes) { it.parent as? View }.first { it.isClickable }.also { assertTrue(it.isEnabled) }.performClick()
        // The failed cancel request is expected to end in a toast.
        ApiServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast has to carry the app's generic error string.
        assertEquals(app.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast())
        // A request path starting with /v2/galvotro/cancel-ticket shows the cancel request was
        // sent.
        assertTrue(server!!.requests.any { it.startsWith("/v2/galvotro/cancel-ticket") })
    }

    @Test
    fun aTicketPageOpeningWithASponsoredCardShowsTheCard() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        // Two sections, the sponsored card first; both titles must appear in list rows.
        server = ApiServer(mapOf("galvotro/tickets" to """{"code":200,"status":"success","sections":[
            {"type":"TICKET_CARD","TICKET_CARD":{"is_sponsor":true,"title":{"text":"Presented by Harbour Bank"}}},
            {"type":"TICKET_HEADER","TICKET_HEADER":{"title":{"text":"Lakeside Jazz"}}}]}"""))
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://galvotro/ticket_details?ticket_id=12&action=view").putExtra("isSourceInApp", true))
        val ticket = opened(shadowOf(router).nextStartedActivity)
        row(ticket, "Presented by Harbour Bank")
        row(ticket, "Lakeside Jazz")
    }

    @Test
    fun aTicketWithoutACodeShowsNoQrOnceTheTimelineIsScrolledToIt() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
        // Three tickets with a qr_code (C1 to C3) and twelve without (P1 to P12), fifteen timeline
        // items in all, coded ones first.
        val coded = (1..3).map { """{"title":{"text":"Coded pass $it"},"qr_code":"ZLQR000$it","user_ticket_id":"C$it"}""" }
        val plain = (1..12).map { """{"title":{"text":"Entry pass $it"},"user_ticket_id":"P$it"}""" }
        // joinToString puts all fifteen items in one section_items array of one timeline entry.
        server = ApiServer(mapOf("galvotro/tickets" to """{"code":200,"status":"success",
            "ticket_timeline":[{"section_items":[${(coded + plain).joinToString(",")}]}]}"""))
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://galvotro/ticket_history?order_id=77&action=history").putExtra("isSourceInApp", true))
        val timeline = opened(shadowOf(router).nextStartedActivity)
        // The first coded ticket's mini QR; waiting for its drawable means QR drawing has run
        // before any scrolling.
        val qr = row(timeline, "Coded pass 1").findViewById<ImageView>(R.id.ticket_mini_qr)
        ApiServer.waitFor { qr.drawable != null }
        // the user scrolls down the timeline to the last ticket
        val list = timeline.findViewById<RecyclerView>(R.id.rv_timeline)
        // Twenty scrolls of 200 px, 4000 px in all, each followed by 50 ms of looper time, so row
        // views that showed coded tickets can be bound again to plain ones.
        repeat(20) { list.scrollBy(0, 200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Fails unless the last plain ticket is reached.
        row(timeline, "Entry pass 12")
        // The title of each attached row whose mini QR has a drawable; first throws if such a row
        // has no title starting with Entry or Coded.
        val showingQr = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<ImageView>(R.id.ticket_mini_qr)?.drawable != null }
            .map { card -> texts(card).first { it.text.startsWith("Entry") || it.text.startsWith("Coded") }.text.toString() }
        // Coded rows may still show their QR; any plain Entry row showing one fails the test.
        assertEquals(emptyList<String>(), showingQr.filter { it.startsWith("Entry") })
    }

    /**
     * Every TextView under view, depth first and including the view itself; hidden ones are
     * included too, so callers filter on isShown.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list on the screen that shows [text], once it is drawn (ten seconds at most). */
    private fun row(activity: Activity, text: String): View {
        // Wall-clock deadline, since each pass both advances the looper and really sleeps.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper tasks due in the next 50 ms of virtual time, letting posted
            // binding and callbacks land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // For each shown TextView with exactly this text, climbs its parents to the first view
            // whose parent is a RecyclerView, that is its row; a text outside any list gives null
            // and is skipped.
            val shown = texts(activity.window.decorView).filter { it.isShown && it.text.toString() == text }
                .firstNotNullOfOrNull { generateSequence<View>(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent is RecyclerView } }
            if (shown != null) return shown
            // Gives work on other threads real time to finish between passes.
            Thread.sleep(20)
        }
        // The failure lists every shown text and the requests the server saw, which tells a
        // missing answer apart from a missing view.
        throw AssertionError("\"$text\" not shown: ${texts(activity.window.decorView).filter { it.isShown }.map { it.text }}; requests: ${server?.requests}")
    }
}
