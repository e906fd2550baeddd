package com.application.zomato.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.location2.ZomatoLocationManager
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer

/** The app feedback page of the "feedback" link: what the user writes is sent with the device details. */
@RunWith(RobolectricTestRunner::class)
class FeedbackPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var server: ApiServer? = null
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun signIn() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        // The user's place: Koramangala in Bengaluru (city 4); the app applies its city as it does for a picked location.
        location.set(ZomatoLocationManager, ZomatoLocation().apply {
            // These values come back in the attachment: city id 4, and "subzone : 77" for both the
            // selected and the geo entity.
            entityId = 77; entityType = "subzone"; entityName = "Koramangala"; city = City().apply { id = 4 }
        })
        ZomatoLocationManager.refreshCityDetails()
    }

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        location.set(ZomatoLocationManager, null)
    }

    /**
     * Builds and fully sets up a screen of the given type, recording its controller so close can
     * tear it down.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    private fun route(link: String): Activity {
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        // The router starts the next screen rather than showing it; that intent's component names
        // the class which open then builds by reflection.
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /**
     * Lists a view and all its descendants depth-first, the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Clicks the nearest clickable view on the parent chain starting at view, so a label inside a
     * clickable row still triggers the row.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /**
     * Checks first, then advances the main looper's clock by 50 ms so posted and delayed work
     * runs, and sleeps briefly. After ten seconds of real time it fails, listing the recorded
     * requests.
     */
    private fun <T> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; requests: ${server?.requests}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun submittedFeedbackCarriesTheSelectedEntityOnItsOwnLine() {
        // ApiServer answers feedback.json with success; the test then inspects only the request it
        // records.
        server = ApiServer(mapOf("feedback.json" to """{"status":"success"}"""))
        val page = route("zomato://feedback")
        // The first visible EditText is taken as the message field.
        views(page.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText("The map pin is off")
        tap(views(page.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Submit" })
        val sent = waitFor { server!!.requests.firstOrNull { it.contains("feedback.json") } }
        // Takes the attachment field's value from the recorded request up to the next &, then
        // URL-decodes it so the newlines and spacing can be matched literally.
        val attachment = URLDecoder.decode(sent.substringAfter("attachment=").substringBefore("&"), "UTF-8")
        // The leading and trailing newlines require each entry to sit on a line of its own.
        assertTrue(attachment, attachment.contains("\nSelected City    : 4\n"))
        assertTrue(attachment, attachment.contains("\nSelected Entity  : subzone : 77\nGeo Entity       : subzone : 77\n"))
    }
}
