/*
 * Drives the app from its start screen into home against a local mock server on port 8080, then
 * checks that a carousel served first in the search results shows its first page's title above two
 * restaurant cards. serve() seeds the device id and a stored uid, clears the shared home
 * repository and starts the server. The test fakes a GPS fix, opens Splash, and opens HomeActivity
 * from the intent Splash started. waitFor then moves the main looper forward until each title is
 * shown, while the server thread answers the requests that home makes. stop() tears the screens
 * down newest first, shuts the server and clears the cached location.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.home.controls.HomeRepoProvider
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.library.zomato.ordering.location.BaseLocationManager
import java.net.InetAddress
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Home whose list starts with a banner carousel (image text type 19 pages, one with a right image). */
@RunWith(RobolectricTestRunner::class)
class HomeCarouselTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * A private field reached by reflection. stop() sets it to null on the shared location manager
     * object, so a location cached during this test does not remain for later tests.
     */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun serve() {
        // These values are written before any activity is built, so every screen created
        // afterwards reads them.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d")
        // Set to null so the home built in this test creates its own repository, not one that a
        // screen from an earlier test may still be observing.
        HomeRepoProvider.repository = null
        // commit() writes synchronously, so the uid is stored before the first screen opens.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        // home's list posts to "//gateway/...", which the JDK's server refuses: a mock web server serves
        server.dispatcher = object : Dispatcher() {
            // Runs on the server's thread once per request. Routing is by the end of the encoded
            // path, so any prefix matches, including a doubled leading slash.
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl.encodedPath()
                val body = when {
                    path.endsWith("tabbed/home") -> HOME
                    path.endsWith("get_search_results") -> RESULTS
                    else -> null
                }
                // Any other path, including the image URLs in RESULTS, gets a 404 with an empty
                // JSON object.
                return MockResponse().setResponseCode(if (body != null) 200 else 404)
                    .addHeader("Content-Type", "application/json").setBody(body ?: "{}")
            }
        }
        // Binding is retried every 200 ms for up to 300 000 ms (five minutes), because the fixed
        // port may still be held by a previous server. Only a BindException is retried, and it is
        // rethrown once the deadline has passed.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                server.start(InetAddress.getByName("localhost"), 8080); break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
    }

    @After
    fun stop() {
        // Reversed order destroys home before the splash that led to it. runCatching stops one
        // failing lifecycle call from skipping the rest, the server shutdown and the location
        // reset.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
        locationField.set(ZomatoLocationManager, null)
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned.
     * Each controller is recorded so that stop() can destroy it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * The deadline is wall-clock time. Each round moves the looper forward by 100 ms and then
     * sleeps 20 ms, so there are at most about 80 checks. A null from check means keep polling.
     */
    private fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * findViewsWithText matches text that contains the query, ignoring case. Only a view that is
     * shown (it and every ancestor visible and attached) counts, so hidden carousel pages return
     * null.
     */
    private fun shown(activity: Activity, text: String): View? = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.firstOrNull { it.isShown }

    /**
     * Index 1 of the on-screen location is the y coordinate, so a smaller value means higher on
     * screen.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** A phone tall enough for the carousel and both cards. */
    @Test
    @Config(qualifiers = "h800dp")
    fun homeShowsTheCarouselsBannerTitleAboveTheTwoCards() {
        // Home needs a location. Granting fine location, enabling GPS and simulating a fix
        // timestamped now supplies one at fixed coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        val splash = open(Splash::class.java)
        // Robolectric records the intent Splash started but does not launch it, so waitFor returns
        // that intent and it is used to build home.
        val home = open(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity })
        val banner = waitFor { shown(home, "Flat 50% off tonight") }
        val first = waitFor { shown(home, "Olive Bistro") }
        val second = waitFor { shown(home, "Cafe Lota") }
        // The right image is looked up in the title's direct parent. In RESULTS only the first
        // page, whose title this is, has a right_image.
        assertEquals(View.VISIBLE, (banner.parent as View).findViewById<View>(R.id.rightImage).visibility)
        // Both comparisons follow the order of RESULTS: carousel, then the first card, then the
        // second.
        assertTrue(top(banner) < top(first))
        assertTrue(top(first) < top(second))
    }

    private companion object {
        /**
         * Two tabs, so the bottom bar gets two items. Neither response is delayed.
         */
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}"""
        const val RESULTS = """{"status":"success","results":[
            {"layout_config":{"snippet_type":"image_text_snippet_type_19","layout_type":"carousel"},
             "image_text_snippet_type_19":{"items":[
                {"title":{"text":"Flat 50% off tonight"},"image":{"url":"http://localhost:8080/banner1.png"},
                 "right_image":{"url":"http://localhost:8080/badge.png"}},
                {"title":{"text":"Free delivery weekend"},"image":{"url":"http://localhost:8080/banner2.png"}}]}},
            {"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Olive Bistro"},
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/4321"}}}},
            {"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Cafe Lota"},
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/4322"}}}}]}"""
    }
}
