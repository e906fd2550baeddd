/*
 * Exercises home once the mock server has answered: tab selection in the bottom bar, an action
 * gated on login, a stored deep link, restaurant cards that open their page, the gold toggle, and
 * a floating video. serve() resets shared state and starts a dispatcher that records every request
 * and picks a response from the path and the volatile pip flag. Each test reaches home through
 * loadedHome() or homeFromSplash(). Each test then advances the main looper through waitFor and
 * asserts on views, started intents, stored preferences or the recorded requests. stop() destroys
 * the opened screens newest first, shuts the server and clears the cached location.
 */
package com.application.zomato.tabbed.home

import app.home.controls.HomeRepoProvider
import app.location2.ZomatoLocationManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Switch
import app.utils.Prefs
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home once it has data: its restaurant cards, the bottom bar, the login-gated actions and the links that open home. */
@RunWith(RobolectricTestRunner::class)
class HomeContentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Written by the server thread and read by the test thread. A copy-on-write list lets the test
     * iterate it while requests keep arriving.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private val server = MockWebServer()
    /**
     * Volatile because the test thread sets it and the server thread reads it. A test must set it
     * before home loads, as aServedFloatingVideo... does.
     */
    @Volatile private var pip = false

    @Before
    fun serve() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d")
        // A fresh home repository: screens that earlier tests left open observe the one they had.
        HomeRepoProvider.repository = null
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        // The home list posts to "//gateway/..." (the server setting ends in a slash, the search path starts with
        // one), which the JDK's HttpServer refuses: a mock web server serves.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Path plus body text, so assertions can match on the JSON a request posted, such
                // as the gold mode flag.
                requests.add(request.path + " " + request.body.readUtf8())
                val path = request.requestUrl.encodedPath()
                val body = when {
                    // pip swaps both responses together, so the home call and the list call name
                    // the same floating video.
                    path.endsWith("tabbed/home") -> if (pip) PIP_HOME else HOME
                    path.endsWith("get_search_results") -> if (pip) PIP_RESULTS else RESULTS
                    else -> null
                }
                // Only the pip results are delayed, by 1000 ms. The comparison is by string
                // equality against the constant that the when above returned.
                return MockResponse().setResponseCode(if (body != null) 200 else 404)
                    .setBodyDelay(if (body == PIP_RESULTS) 1000L else 0L, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .addHeader("Content-Type", "application/json").setBody(body ?: "{}")
            }
        }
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

    /** The screens each test opened; closed after it, so none keeps observing the app's home repository. */
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * Recording each controller is what lets stop() destroy every screen a test opened, including
     * Splash.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    @After
    fun stop() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
        locationField.set(ZomatoLocationManager, null)
    }

    /**
     * Declared after stop(), but property initializers run at construction, so it is set before
     * any test or teardown uses it.
     */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    private fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(20)
        }
        // The recorded requests are included in the message, so a timeout shows what home actually
        // asked the server.
        throw AssertionError("timed out; requests: $requests")
    }

    /** Home loaded for the device's location, its two tabs in the bottom bar. */
    private fun loadedHome(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        val home = homeFromSplash()
        // Two children means both tabs in HOME or PIP_HOME have been bound into the bottom bar, so
        // tab indexes 0 and 1 are valid afterwards.
        waitFor { home.binding.bottomNavigationBar.childCount.takeIf { it == 2 } }
        return home
    }

    /** Home as the start opens it for the stored user. */
    private fun homeFromSplash(): HomeActivity {
        val splash = open(Splash::class.java)
        // The intent Splash started is not launched by Robolectric, so it is replayed into a new
        // HomeActivity.
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        return open(HomeActivity::class.java, intent)
    }

    @Test
    fun theTappedTabShowsAsSelected() {
        val home = loadedHome()
        val bar = home.binding.bottomNavigationBar
        // The selection is drawn at once (the page it opens is not laid out here).
        bar.getChildAt(1).performClick()
        // The tapped item is selected, the other is not, and the pager has moved to the same
        // index.
        assertTrue(bar.getChildAt(1).isSelected)
        assertFalse(bar.getChildAt(0).isSelected)
        assertEquals(1, home.binding.tabsViewPager.currentItem)
    }

    @Test
    fun aLoginGatedActionAsksForLoginFirst() {
        val home = homeFromSplash()
        var ranWith: Context? = null
        // The false argument and the lambda go to home's showWithContext. With no login, the
        // lambda must not run until a login result comes back.
        home.showWithContext({ ranWith = it }, false)
        // (The first-location page may have opened the location search before.)
        val login = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.component?.className == ZomatoActivity::class.java.name }
        // The login screen must be started for a result with this request code, or the later
        // result would not be routed back.
        assertEquals(19993, login.requestCode)
        assertEquals(null, ranWith)
        // Delivering RESULT_OK for that intent is what runs the deferred lambda, with home itself
        // as its context.
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertEquals(home, ranWith)
    }

    @Test
    fun aLinkOpensItsTabAndTheLinkSavedForLaterOpens() {
        // Stored before home opens, so home starts the deep link router with it while loading.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putString("DEEPLINK_URL_KEY", "zomato://gold").commit()
        val home = loadedHome()
        // This is read from home, not Splash, so it is an activity that home itself started.
        val router = shadowOf(home).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, router.component!!.className)
        assertEquals("zomato://gold", router.dataString)
        // A link to a home tab reaches the open home (the page it opens is not laid out here).
        home.onNewIntent(Intent(app, HomeActivity::class.java).putExtra("initial_tab_enum", TabEnum.TAB_TYPE_DINEOUT))
        // TAB_TYPE_DINEOUT is second in the served tabs, so its page is index 1.
        assertEquals(1, home.binding.tabsViewPager.currentItem)
        assertTrue(home.binding.bottomNavigationBar.getChildAt(1).isSelected)
    }

    @Test
    fun homeShowsRestaurantCardsAndACardOpensItsRestaurant() {
        val home = loadedHome()
        val found = ArrayList<View>()
        // findViewsWithText appends to found on each round, so found is only non-empty once a card
        // with that title is laid out.
        waitFor {
            home.window.decorView.findViewsWithText(found, "Olive Bistro", View.FIND_VIEWS_WITH_TEXT)
            found.firstOrNull()
        }
        // The title view may not handle clicks itself, so the walk goes up through parents to the
        // first with a click listener. first() throws if none has one.
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val link = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals("zomato://restaurant/4321", link.dataString)
        // The app's link router opens the restaurant's page (for the location home has by then).
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        val page = shadowOf(open(DeepLinkRouter::class.java, link)).nextStartedActivity
        assertEquals(TabbedRestaurantActivity::class.java.name, page.component!!.className)
        // 4321 is the number at the end of the card's deep link. The router must pass it as res_id
        // inside the Init bundle.
        assertEquals(4321, page.getBundleExtra("Init")!!.getInt("res_id"))
    }

    @Test
    fun theGoldToggleShowsAndItsSwitchKeepsGoldModeForTheSubTabsItNames() {
        val home = loadedHome()
        // The parent of the toggle's root is waited on, since that container is what becomes
        // visible.
        val toggle = home.findViewById<View>(R.id.toggle_container_root).parent as View
        waitFor { toggle.takeIf { it.visibility == View.VISIBLE } }
        val switch = home.findViewById<Switch>(R.id.gold_switch)
        assertFalse(switch.isChecked)
        // Before the tap the switch matches is_selected false in HOME, and no request has asked
        // for gold data yet.
        assertFalse(requests.any { it.contains("\"is_gold_mode_on\":true") })
        switch.performClick()
        // The tap stores gold mode in preferences at once, before any reload.
        assertTrue(Prefs.getBoolean("gold_mode_status", false))
        // The delivery list, whose sub tab the toggle names, asks again for gold-only data.
        waitFor { requests.firstOrNull { it.contains("get_search_results") && it.contains("\"is_gold_mode_on\":true") } }
    }

    @Test
    fun aServedFloatingVideoShowsOnceAndHomeDoesNotReloadForIt() {
        // Set before loadedHome so the very first home and list responses already carry the
        // floating video.
        pip = true
        val home = loadedHome()
        // The home list's answer (a second later, as over a network) names the same floating video: it shows.
        waitFor { home.binding.floatingVideoBinding.root.takeIf { it.visibility == View.VISIBLE } }
        // Counted only after the video shows, that is after the delayed list answer has arrived.
        val loads = requests.count { it.contains("tabbed/home") }
        // Twenty rounds of 100 ms looper idling give home time to make any reload the video might
        // trigger.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(loads, requests.count { it.contains("tabbed/home") })
    }

    private companion object {
        /**
         * Shared by PIP_HOME and PIP_RESULTS through string templates. Because both are const, the
         * whole text is fixed at compile time.
         */
        const val FLOAT = """{"id":"pip1","type":"pip","pip":{"id":"v1","type":"media",
              "media":{"media_type":"video","video":{"id":"9","url":"http://localhost:8080/clip.mp4","aspect_ratio":1.77}},
              "collapsed_data":{"dimen_ratio":{"type":"width","ratio":0.4}}}}"""
        const val PIP_HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}],
            "tab_floating_view":$FLOAT}"""
        const val PIP_RESULTS = """{"status":"success","tab_floating_view":$FLOAT,"results":[]}"""
        /**
         * The floating view here is a gold toggle whose subtab_visibility names only PAGE_ORDER,
         * the delivery sub tab.
         */
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}],
            "tab_floating_view":{"id":"gold","type":"toggle","toggle":{"is_selected":false,"subtab_visibility":["PAGE_ORDER"],
              "click_action":{"type":"refresh_gold_toggle_sub_tabs"}}}}"""
        /**
         * A single card, whose deep link ends in 4321, the id the card test expects.
         */
        const val RESULTS = """{"status":"success","results":[{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},
            "v2_res_snippet_type_1":{"title":{"text":"Olive Bistro"},
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/4321"}}}}]}"""
    }
}
