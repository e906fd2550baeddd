/*
 * Routes deep links through DeepLinkRouter as in-app links and checks the intent it starts, then
 * opens some of those screens against a ServedApi that answers by path. routeInApp builds the
 * router with the link and an in-app flag, requires that it finish, and returns the intent it
 * started. A blank location is set before each test and cleared after, through the location
 * manager's private field. The JSON the server returns is built in the companion object:
 * restaurant snippet cards, one history tab, two videos and a collection of two cards.
 */
package com.application.zomato.routers

import android.content.Intent
import android.view.View
import app.location2.ZomatoLocationManager
import app.restaurant.cart.card.CartType1View
import com.application.zomato.ServedApi
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.R
import com.application.zomato.collections.NitroCollectionActivity
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.newRestaurant.evdaVan.view.LocationVideosActivity
import com.application.zomato.newRestaurant.evdaVan.view.LocationVideosFragment
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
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

/** The screens the deep link router opens for the unlock history, collections and location videos. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScrFScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's location, held by the one location manager (reset after each test). */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun selectLocation() {
        // A blank location with no city set, enough for routing and the screens to find one.
        locationField.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun clearLocation() {
        locationField.set(ZomatoLocationManager, null)
    }

    private fun routeInApp(deepLink: String): Intent {
        // The link travels in the uri extra; isSourceInApp marks it as coming from inside the app.
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", deepLink).putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        // The router must hand the link on and finish; a link it kept open for fails here.
        assertTrue(router.isFinishing)
        // Null when nothing was started; callers then fail on component!!.
        return shadowOf(router).nextStartedActivity
    }

    @Test
    fun theHistoryLinksOpenTheHistoryTabsWithTheirParams() {
        val unlocks = routeInApp("zomato://unlock_history")
        assertEquals(GoldHistoryActivity::class.java.name, unlocks.component!!.className)
        // The params map must hold exactly this one key, with the history type the link maps to.
        assertEquals(hashMapOf("type" to "gold_unlocks_history"), unlocks.getSerializableExtra("params"))

        // The generic tabs link opens the same screen, taking its type from the link's query.
        val tabs = routeInApp("zomato://generic_tabs?type=gold_savings")
        assertEquals(GoldHistoryActivity::class.java.name, tabs.component!!.className)
        assertEquals("gold_savings", (tabs.getSerializableExtra("params") as Map<*, *>)["type"])
    }

    @Test
    fun theHistoryTabsLoadAndCloseOnBack() {
        val intent = GoldHistoryActivity.createIntent(app, GoldHistoryActivity.getDefaultParams())
        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // the overlay shows the loader (2) while the history is asked for, or the retry (1) once it fails
        val overlay = activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.history_overlay)!!
        // Only the loading and retry overlay states are accepted right after setup.
        assertTrue(overlay.data!!.overlayType in setOf(1, 2))
        // The back button alone must finish the screen.
        activity.findViewById<View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    /** A history row's bookmark whose id is not a number still posts the bookmark when tapped. */
    @Test
    fun aHistoryRowsBookmarkWithANonNumericIdPostsTheBookmark() {
        // Answers keyed by path pieces. The row's bookmark button has the non-numeric id abc and
        // starts unselected.
        val answers = mapOf("generic_tabs" to HISTORY_TABS, "zomarks/create_bookmark" to """{"status":"success"}""",
            "generic_tab_data" to """{"results":[{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":
                {"title":{"text":"Olive Bistro"},"right_button":{"id":"abc","toggle_type":"bookmark","is_selected":false,"source":"gold_history"}}}]}""")
        // use closes the server when the block ends, even when an assertion throws.
        ServedApi(answers).use { api ->
            val next = routeInApp("zomato://unlock_history")
            val screen = Robolectric.buildActivity(GoldHistoryActivity::class.java, next).setup()
            try {
                val activity = screen.get()
                // Waits until the row's name is on screen and returns its view.
                val name = api.waitFor { shown(activity, "Olive Bistro").firstOrNull() }
                // Climbs from the name to its enclosing card and takes that card's right action
                // view, the bookmark.
                val bookmark = generateSequence(name) { it.parent as? View }.first { it is CartType1View }.findViewById<View>(R.id.rightAction)
                assertTrue(bookmark.isShown)
                bookmark.performClick()
                // Request strings include their query, so the query is cut off before matching the
                // path's end.
                val posted = api.waitFor { api.requests.firstOrNull { it.substringBefore("?").endsWith("zomarks/create_bookmark") } }
                // The whole request is the failure message; since the toggle started unselected,
                // the post must carry action=set.
                assertTrue(posted, posted.contains("action=set"))
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    @Test
    fun theCollectionsLinkOpensTheCollectionsOfItsTypeAndCity() {
        // The link's type and city_id query values reach the started intent as string extras.
        val next = routeInApp("zomato://collections?type=trending&city_id=4")
        assertEquals(NitroCollectionActivity::class.java.name, next.component!!.className)
        assertEquals("trending", next.getStringExtra("type"))
        assertEquals("4", next.getStringExtra("city_id"))

        val activity = Robolectric.buildActivity(NitroCollectionActivity::class.java, next).setup().get()
        // The toolbar title is the Collections string resource, not the link's type.
        assertEquals(app.getString(R.string.Collections), activity.toolbar!!.titleString)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is NitroCollectionFragment)
        assertEquals("trending", fragment!!.requireArguments().getString("type"))
        assertEquals("4", fragment.requireArguments().getString("city_id"))
    }

    /** The texts shown in [activity]'s window that read [text]. */
    private fun shown(activity: android.app.Activity, text: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }

    @Test
    fun aCollectionLinkShowsItsRestaurantsAndOneOpens() {
        // Only the collection details path is served; any other request gets no prepared answer.
        ServedApi(mapOf("get_user_collection_details.json" to COLLECTION)).use { api ->
            val next = routeInApp("zomato://collection/c-9")
            assertEquals(CollectionDetailsActivity::class.java.name, next.component!!.className)
            val screen = Robolectric.buildActivity(CollectionDetailsActivity::class.java, next).setup()
            try {
                val activity = screen.get()
                api.waitFor { shown(activity, "Olive Bistro").firstOrNull() }
                // The second is below the first: the user scrolls to it.
                val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.collection_details_rv)!!
                // A RecyclerView binds only rows near the screen, so scrolling to the last row
                // makes the second card render.
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                val card = api.waitFor { shown(activity, "Cafe Uno").firstOrNull() }
                // single requires exactly one details request, and it must carry shared_info=c-9.
                assertTrue(api.requests.single { it.contains("get_user_collection_details") }.contains("shared_info=c-9"))
                // The tap goes to the first ancestor with a click listener; this card's link
                // points to restaurant 55.
                generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                assertEquals("zomato://restaurant/55", shadowOf(activity).nextStartedActivity.dataString)
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    @Test
    fun theLocationVideosLinkOpensTheVideosPage() {
        val next = routeInApp("zomato://locationvideos")
        assertEquals(LocationVideosActivity::class.java.name, next.component!!.className)

        ServedApi(mapOf("get_location_videos" to VIDEOS)).use { api ->
            val screen = Robolectric.buildActivity(LocationVideosActivity::class.java, next).setup()
            try {
                val activity = screen.get()
                assertFalse(activity.isFinishing)
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.root)
                assertTrue(fragment is LocationVideosFragment)
                // The served videos follow the page's header in its list, each under its restaurant's name.
                api.waitFor { shown(activity, "Cafe One").firstOrNull() }
                // Walks the fragment's views level by level until a level is empty, then takes the
                // first RecyclerView found, which is the shallowest one.
                val list = generateSequence(listOf(fragment!!.requireView())) { views -> views.flatMap { v ->
                    (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
                    .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
                // Row 0 is the header, so row 2 is the second video.
                list.scrollToPosition(2)
                api.waitFor { shown(activity, "Cafe Two").firstOrNull() }
                // Scrolling must not ask for the videos again; exactly one request is allowed.
                assertEquals(1, api.requests.count { it.contains("get_location_videos") })
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    private companion object {
        /**
         * Builds one restaurant snippet titled with the name and linking to that restaurant's id.
         * The name is inserted unescaped, so it must contain no quotes.
         */
        fun card(id: Int, name: String) = """{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":
            {"title":{"text":"$name"},"click_action":{"type":"deeplink","deeplink":{"url":"zomato://restaurant/$id"}}}}"""
        /**
         * One tab, whose api_params carry the visits type.
         */
        const val HISTORY_TABS = """{"title":"Your visits","tabs":[{"title":"Visits","api_params":"type=visits"}]}"""
        /**
         * Two videos, each with its restaurant's name, matching total_count.
         */
        const val VIDEOS = """{"total_count":2,"heading_subtext":"Videos near you","videos":[
            {"media":{"url":"http://localhost:8080/v1.mp4"},"restaurant":{"id":11,"name":"Cafe One"}},
            {"media":{"url":"http://localhost:8080/v2.mp4"},"restaurant":{"id":12,"name":"Cafe Two"}}]}"""
        /**
         * Not const because it calls card. The second card's id, 55, is the restaurant the
         * collection test expects its tap to open.
         */
        val COLLECTION = """{"name":"Date night","num_restaurants":2,"collection_items":[${card(4321, "Olive Bistro")},${card(55, "Cafe Uno")}]}"""
    }
}
