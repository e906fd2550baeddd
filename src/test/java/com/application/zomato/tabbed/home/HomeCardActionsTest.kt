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
import app.restaurant.cart.card.CartType1View
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.library.zomato.ordering.location.BaseLocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Home's restaurant card with a bookmark button and its banner carousel, as a signed-in user taps them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class HomeCardActionsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private val api = ServedApi(mapOf("tabbed/home" to HOME, "get_search_results" to RESULTS,
        "zomarks/create_bookmark" to """{"status":"success"}"""))

    @After
    fun stop() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    private fun shown(activity: Activity, text: String): View? = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.firstOrNull { it.isShown }

    /** Home for the stored signed-in user at the device's location, as the start opens it. */
    private fun home(): HomeActivity {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "t-42").commit()
        HomeRepoProvider.repository = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        val splash = open(Splash::class.java)
        return open(HomeActivity::class.java, api.waitFor { shadowOf(splash).nextStartedActivity })
    }

    @Test
    fun aRestaurantCardShowsItsBookmarkButtonAndItsTapPostsTheBookmark() {
        val home = home()
        val name = api.waitFor { shown(home, "Olive Bistro") }
        val card = generateSequence(name) { it.parent as? View }.first { it is CartType1View }
        val bookmark = card.findViewById<View>(R.id.rightAction)
        assertTrue(bookmark.isShown)
        bookmark.performClick()
        val posted = api.waitFor { api.requests.firstOrNull { it.substringBefore("?").endsWith("zomarks/create_bookmark") } }
        assertTrue(posted.contains("res_id=4321"))
    }

    @Test
    fun aCarouselItemsTapOpensItsLink() {
        val home = home()
        val banner = api.waitFor { shown(home, "Flat 50% off tonight") }
        generateSequence(banner) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val link = generateSequence { shadowOf(home).nextStartedActivity }.first { it.dataString != null }
        assertEquals("zomato://collection/5512", link.dataString)
    }

    private companion object {
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}"""
        const val RESULTS = """{"status":"success","results":[
            {"layout_config":{"snippet_type":"image_text_snippet_type_19","layout_type":"carousel"},
             "image_text_snippet_type_19":{"items":[
                {"title":{"text":"Flat 50% off tonight"},"image":{"url":"http://localhost:8080/banner1.png"},
                 "click_action":{"type":"deeplink","deeplink":{"url":"zomato://collection/5512"}}},
                {"title":{"text":"Free delivery weekend"},"image":{"url":"http://localhost:8080/banner2.png"}}]}},
            {"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Olive Bistro"},
                "right_button":{"id":"4321","toggle_type":"bookmark","is_selected":false,"source":"home"},
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/4321"}}}}]}"""
    }
}
