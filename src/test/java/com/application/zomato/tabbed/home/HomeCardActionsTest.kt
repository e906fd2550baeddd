/*
 * Robolectric tests of home's restaurant cards and banner carousel for a signed-in user. A served
 * API answers home, search result, bookmark and address requests with the fixed JSON in the
 * companion object. home() reaches home the way launch does, through the splash, after storing a
 * user, granting location permission and simulating a GPS fix. Tests find views by their visible
 * text, walk up to the card or clickable parent, click, and then check the recorded requests or
 * the started intent. After each test the opened activities are destroyed in reverse order, the
 * server is closed and the location manager's field is cleared.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import app.home.controls.HomeRepoProvider
import app.location2.ZomatoLocationManager
import app.restaurant.cart.card.CartType1View
import app.ui.icons.IconDrawable
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.zomato.ui.android.nitro.tablecell.ZListItem
import com.zomato.ui.lib.atom.ZButton
import dialog.listeners.ZCustomDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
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
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server and
     * its own request log.
     */
    private val api = ServedApi(mapOf("tabbed/home" to HOME, "get_search_results" to RESULTS,
        "zomarks/create_bookmark" to """{"status":"success"}""",
        "get_user_addresses_with_subzones.json" to ADDRESSES, "remove_user_address.json" to """{"response":{"status":"success"}}"""))

    @After
    fun stop() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // Nulls the private location field so no location carries into the next test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * intent may be null, in which case Robolectric builds the activity with a default intent.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * findViewsWithText matches text views whose text contains the string, ignoring case. The
     * first shown match is returned, or null if none, which is why callers wrap this in waitFor.
     */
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
        // A fix stamped with the current time and 12 m accuracy, so start-up finds a recent GPS
        // location.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        // The splash moves on asynchronously, so home is opened from its started intent once
        // waitFor yields one.
        val splash = open(Splash::class.java)
        return open(HomeActivity::class.java, api.waitFor { shadowOf(splash).nextStartedActivity })
    }

    @Test
    fun aRestaurantCardShowsItsBookmarkButtonAndItsTapPostsTheBookmark() {
        val home = home()
        val name = api.waitFor { shown(home, "Olive Bistro") }
        // Climbs from the title to the enclosing card view. Its rightAction is the bookmark button
        // built from right_button in RESULTS.
        val card = generateSequence(name) { it.parent as? View }.first { it is CartType1View }
        val bookmark = card.findViewById<View>(R.id.rightAction)
        assertTrue(bookmark.isShown)
        bookmark.performClick()
        // Matches on the path before the query string. The request must carry res_id=4321, Olive
        // Bistro's right_button id.
        val posted = api.waitFor { api.requests.firstOrNull { it.substringBefore("?").endsWith("zomarks/create_bookmark") } }
        assertTrue(posted.contains("res_id=4321"))
    }

    @Test
    fun aCarouselItemsTapOpensItsLink() {
        val home = home()
        val banner = api.waitFor { shown(home, "Flat 50% off tonight") }
        // The click listener sits on an ancestor of the title, so the first ancestor that has one
        // is clicked.
        generateSequence(banner) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Skips started intents that carry no data until the one holding the banner's deeplink.
        val link = generateSequence { shadowOf(home).nextStartedActivity }.first { it.dataString != null }
        assertEquals("zomato://collection/5512", link.dataString)
    }

    @Test
    fun deletingASavedAddressLeavesABookmarkedRestaurantBookmarked() {
        val home = home()
        val name = api.waitFor { shown(home, "Saffron House") }
        val bookmark = generateSequence(name) { it.parent as? View }.first { it is CartType1View }.findViewById<ZButton>(R.id.rightAction)
        // The glyph text of the button's start drawable, which shows whether the bookmark is
        // filled.
        fun icon() = (bookmark.compoundDrawablesRelative[0] as IconDrawable).iconText
        // Saffron House arrives with is_selected true, so the filled glyph is expected from the
        // start.
        val filled = home.getString(R.string.icon_font_bookmark_fill)
        assertEquals(filled, icon())
        // The user opens the address book and deletes the saved address whose id (7) is the restaurant's too.
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://addressbook").putExtra("isSourceInApp", true))
        // The router's next started intent is the address book, opened and tracked like the other
        // screens.
        val book = open(UserAddressesActivity::class.java, shadowOf(router).nextStartedActivity)
        val address = api.waitFor { shown(book, "Casa Verde") }
        // The first ZListItem above the address title is its row, and the row's proceed icon opens
        // its popup menu.
        generateSequence(address) { it.parent as? View }.filterIsInstance<ZListItem>().first().binding.proceedIconView.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener directly with the delete item. The line below then confirms
        // with the dialog's positive button.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_delete))
        (ShadowDialog.getLatestDialog() as ZCustomDialog).views.positiveButton.performClick()
        // Waits until the address title is no longer shown, meaning the list dropped it after the
        // delete.
        api.waitFor { book.takeIf { shown(it, "Casa Verde") == null } }
        // The delete request must name address_id=7, the same id as Saffron House's right_button.
        assertTrue(api.requests.any { it.contains("remove_user_address.json") && it.contains("address_id=7") })
        // Back on home, the restaurant is still bookmarked.
        shadowOf(Looper.getMainLooper()).idle()
        // Once the main looper has run its pending work, the glyph must still be filled: deleting
        // address 7 must leave the restaurant with id 7 bookmarked.
        assertEquals(filled, icon())
    }

    /**
     * Fixed bodies: two home tabs, a result feed with a two-banner carousel (only the first has a
     * click action) and two restaurant cards, and one saved address with id 7.
     */
    private companion object {
        const val ADDRESSES = """{"user":{"addresses":[{"address":{"id":7,"display_title":"Casa Verde","display_subtitle":"12 Park Street"}}]}}"""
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
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/4321"}}}},
            {"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Saffron House"},
                "right_button":{"id":"7","toggle_type":"bookmark","is_selected":true,"source":"home"}}}]}"""
    }
}
