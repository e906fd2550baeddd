/*
 * Drives home and the search results against served answers whose filter_info carries two rail
 * filter pills. It checks that each screen shows the pills and that tapping one asks for results
 * again with that pill's post_key. Both tests share tapPillAndWaitForItsFilter, which finds the
 * pill through shown and watches the requests that the served API records. Every screen opened is
 * kept in screens, so stop can close them newest first, then close the API and clear the location
 * manager's held location for the next test.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.home.controls.HomeRepoProvider
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.searchv14.SearchV14Activity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Home's list and search results whose answer holds rail filter pills. */
@RunWith(RobolectricTestRunner::class)
class HomeFilterPillsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Answers the home tabs call with HOME and the search results call with RESULTS; its recorded
     * requests are what the pill taps are checked against.
     */
    private val api = ServedApi(mapOf("tabbed/home" to HOME, "get_search_results" to RESULTS))

    @After
    fun stop() {
        // Newest screen first; runCatching keeps one failing teardown from skipping the rest and
        // the API's close.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // The location manager object outlives a test, so its private zomatoLocation is set back
        // to null by reflection.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * findViewsWithText matches any view whose text contains the given text, ignoring case; only a
     * view actually on screen counts, otherwise the result is null.
     */
    private fun shown(activity: Activity, text: String): View? = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.firstOrNull { it.isShown }

    /** Taps the pill named [text] and waits for the results asked again with its filter. */
    private fun tapPillAndWaitForItsFilter(activity: Activity, text: String) {
        val pill = api.waitFor { shown(activity, text) }
        // The pill's label may not take clicks itself, so the walk goes up through the parents to
        // the first view with a click listener, where a finger's tap would land; first throws if
        // none has one.
        generateSequence(pill) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // pure_veg is the post_key that RESULTS gives the Pure Veg pill.
        api.waitFor { api.requests.firstOrNull { it.contains("get_search_results") && it.contains("pure_veg") } }
    }

    @Test
    fun homeShowsItsFilterPillsAndAPillsTapAsksForItsFilter() {
        // A stored uid lets Splash start home.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        HomeRepoProvider.repository = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        val splash = open(Splash::class.java)
        // Home is built from the intent that Splash started, once there is one.
        val home = open(HomeActivity::class.java, api.waitFor { shadowOf(splash).nextStartedActivity })
        api.waitFor { shown(home, "Rating 4.0+") }
        tapPillAndWaitForItsFilter(home, "Pure Veg")
    }

    @Test
    fun searchResultsShowTheirFilterPillsAndAPillsTapAsksForItsFilter() {
        val search = open(SearchV14Activity::class.java, SearchV14Activity.start(app, hashMapOf("q" to "bars")))
        api.waitFor { shown(search, "Rating 4.0+") }
        tapPillAndWaitForItsFilter(search, "Pure Veg")
    }

    private companion object {
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}"""
        const val RESULTS = """{"status":"success","filter_info":{"rail_filters":[
                {"title":{"text":"Rating 4.0+"},"post_key":"rating_4"},
                {"title":{"text":"Pure Veg"},"post_key":"pure_veg"}]},
            "results":[{"layout_config":{"snippet_type":"filter_info_card"}},{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Olive Bistro"},
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/4321"}}}}]}"""
    }
}
