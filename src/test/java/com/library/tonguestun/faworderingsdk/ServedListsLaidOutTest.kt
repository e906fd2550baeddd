/*
 * Drives link routing end to end. Each test serves JSON through a LocalApiServer and opens a URI
 * through DeepLinkRouter. It then follows the activity the router starts and waits in real time
 * until the served text is laid out, tapping rows to move from screen to screen. start() runs
 * before each test: it stores a uid and access token, sets a device id, runs Splash and sets a
 * location. close() tears down every screen in reverse order, stops the server and clears the
 * location manager's field. The helpers chain: link routes, open builds and records a screen,
 * shown polls for text, and tap clicks and opens what the click started.
 */
package com.library.tonguestun.faworderingsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.atom.ZButton
import java.time.Duration
import org.junit.After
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

/**
 * Lists whose code sets no layout manager (their layouts give a vertical one) lay out their served rows:
 * food at work's support, its refer-your-company intro and an event's shows, each reached from a link.
 */
@RunWith(RobolectricTestRunner::class)
class ServedListsLaidOutTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created fresh in start() for each test.
     */
    private lateinit var server: LocalApiServer
    /**
     * Every controller that is opened goes here, so close() can destroy them even when a test
     * fails partway through.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = LocalApiServer()
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        // Advances the main looper by one second so that delayed work posted by Splash runs before
        // the test begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
    }

    @After
    fun close() {
        // Newest screens are destroyed first. runCatching keeps one failing teardown from skipping
        // the rest and the server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Uses reflection to set ZomatoLocationManager's zomatoLocation field, declared on
        // BaseLocationManager, to null, so a location held there does not carry into the next
        // test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }.setup().get()

    private fun link(uri: String) =
        open(shadowOf(open(Intent(app, DeepLinkRouter::class.java).putExtra("uri", uri).putExtra("isSourceInApp", true))).nextStartedActivity)

    private fun shown(screen: Activity, text: String): View {
        // The deadline is 10 seconds of real time. Each pass sleeps 20 ms so the server's threads
        // can answer, then advances the looper 20 ms so posted UI work runs. On timeout the
        // message lists the requests the server received.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.isShown && it.height > 0 }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "\"$text\" not shown on ${screen.javaClass.simpleName}; requests: ${server.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun tap(screen: Activity, text: String): Activity {
        // Climbs from the matched text to its nearest clickable ancestor; first() throws if no
        // ancestor is clickable.
        generateSequence(shown(screen, text)) { it.parent as? View }.first { it.isClickable }.performClick()
        return open(shadowOf(screen).nextStartedActivity)
    }

    /**
     * A lazy sequence, so any() and first() stop walking as soon as they find a match.
     */
    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun orderSupportShowsTheServedCategoriesTheirQuestionsAndAnAnswer() {
        // The test walks three levels: a category, then one of its questions, then that question's
        // answer.
        server.answers["/app_tags/support"] = """{"data":[
            {"category":"Lunch orders at Lindqvist","topics":[{"id":"q1","question":"Where is my lunch?","answer":"At the second floor counter."},
            {"id":"q2","question":"Can I cancel an order?","answer":"Until the kitchen starts it."}]},
            {"category":"Badge payments","topics":[{"id":"q3","question":"Why was my badge charged twice?","answer":"Refunds take a day."}]}]}"""
        // The order screen opened by "order/77031" must offer "Order support".
        val support = tap(link("zomato://faw/order/77031"), "Order support")
        shown(support, "Badge payments")
        val questions = tap(support, "Lunch orders at Lindqvist")
        shown(questions, "Can I cancel an order?")
        assertNotNull(shown(tap(questions, "Where is my lunch?"), "At the second floor counter."))
    }

    @Test
    fun theReferCompanyIntroShowsItsServedRowsAndItsButton() {
        server.answers["/refer"] = """{"data":{"heading":"Bring food at work to your office",
            "content":[{"title":"Meals at your desk"},{"title":"Pay with your badge"}]}}"""
        val intro = link("zomato://faw/rc")
        shown(intro, "Bring food at work to your office")
        shown(intro, "Meals at your desk")
        shown(intro, "Pay with your badge")
        assertTrue(views(intro.window.decorView).any { it is ZButton && it.isShown })
    }

    @Test
    fun theShowsLinkListsTheServedShows() {
        server.answers["/galvotro/shows"] = """{"status":"success","sections":[{"title":"Friday at the Arena",
            "data":[{"title":"Nightjar Quartet","subtitle":"Jazz"},{"title":"Lumen Choir","subtitle":"Choral"}]}]}"""
        val shows = link("zomato://galvotro_shows?event_id=8101&type=music")
        shown(shows, "Nightjar Quartet")
        assertNotNull(shown(shows, "Lumen Choir"))
    }

    @Test
    fun theReferFormPostsTheFilledFieldsAndRefusesAnEmptyOne() {
        // The metadata holds one form with a single mandatory text field. The submit endpoint only
        // needs to answer success.
        server.answers["/refer"] = """{"data":{"heading":"Bring food at work to your office","content":[]},"metadata":[{"tab_name":"Company",
            "form":{"title":"Your company","fields":[{"key":"company_name","label":"Company name","type":"TEXT","is_mandatory":true}]}}]}"""
        server.answers["/refer/submit"] = """{"status":"success"}"""
        ZomatoApp.initPrivoLia() // as the food-at-work home does before its screens open
        val screen = link("zomato://faw/rc")
        shown(screen, "Bring food at work to your office")
        views(screen.window.decorView).first { it is ZButton && it.isShown }.performClick()
        shown(screen, "Your company")
        // The mandatory field is still empty at this point, so Continue must be disabled.
        assertFalse(shown(screen, "Continue").isEnabled)
        val field = views(screen.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        field.requestFocus()
        field.setText("Lindqvist AB")
        // Lets any work delayed after the text change run before Submit is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        generateSequence(shown(screen, "Submit")) { it.parent as? View }.first { it.isClickable }.performClick()
        // Polls up to 200 times, 20 ms apart (about 4 seconds), until a submit request arrives.
        repeat(200) { if (server.requests.none { "/refer/submit" in it }) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
        // The posted body must carry the field's key and its typed value as one JSON pair.
        assertTrue(server.requests.toString(), server.requests.any { "/refer/submit" in it && """{"key":"company_name","value":"Lindqvist AB"}""" in it })
    }
}
