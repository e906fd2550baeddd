/*
 * Exercises the address book screen. One test loads the user through an injected fetcher. The
 * others open the screen from the addressbook deep link against a ServedApi, edit a listed
 * address, or add a new one through the location search and pin screens. ServedApi answers
 * requests with the JSON given for each key and records every request. waitFor polls its block
 * until the block returns non-null, then returns that value, so each step waits on what is shown
 * rather than on fixed delays. Tests that put a location into the shared location manager null its
 * private zomatoLocation field by reflection in finally. Activities are torn down inside
 * runCatching.
 */
package com.library.zomato.ordering.order.address

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.cache.OrderRequestHub
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import app.network.Callback
import app.order.core.common.location.addresses.UserAddressesFetcher
import com.application.zomato.ServedApi
import com.application.zomato.host.HostMap
import com.google.android.gms.maps.model.LatLng
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.ui.android.nitro.tablecell.ZListItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The address book that the "addresses" deep link opens. */
@RunWith(RobolectricTestRunner::class)
class UserAddressesScreensTest {

    /**
     * Replaces the screen's user loader. fetch never answers, and fetchUser keeps its callback, so
     * the test alone decides when and how the user load ends.
     */
    private class HeldFetcher : UserAddressesFetcher {
        var userCallback: Callback<User>? = null
        override fun fetch(resId: Int?, serviceType: String?, callback: Callback<Pair<List<UserAddress>, Int>>) {}
        override fun fetchUser(callback: Callback<User>) {
            userCallback = callback
        }
    }

    @Test
    fun theAddressBookLoadsTheUserAndShowsTheNoDataViewWhenTheLoadFails() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(UserAddressesActivity::class.java, Intent(app, UserAddressesActivity::class.java))
        val fetcher = HeldFetcher()
        // The loader is swapped on the activity after it is built but before setup() runs its
        // lifecycle. The fetch made during setup() therefore reaches HeldFetcher.
        controller.get().userLoader = fetcher
        val activity = controller.setup().get()
        try {
            assertEquals(app.getString(R.string.my_addresses), activity.findViewById<ZTextView>(R.id.ntv_page_header)!!.text.toString())
            // The progress container is still showing because the held callback has not yet
            // answered.
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_container)!!.visibility)

            // The load is failed with a null error. After this, both the progress container and
            // the list must be hidden.
            fetcher.userCallback!!.onFailure(null)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_container)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.recycleView)!!.visibility)
            val noData = activity.findViewById<View>(R.id.orders_no_data_container)!!.visibility
            val empty = activity.findViewById<View>(R.id.empty_results_container)!!.visibility
            // Either empty-state container passes, so the check holds whichever of the two the
            // screen uses for a failed load.
            assertTrue(noData == View.VISIBLE || empty == View.VISIBLE)
        } finally {
            // Removes the activity from the shared OrderRequestHub listeners, so it is not held on
            // to after the test.
            OrderRequestHub.listeners.remove(activity)
        }
    }

    @Test
    fun theAddressBookLinkShowsTheServedAddressesAndEditingOneHandsItToTheLocationSearch() {
        val app = RuntimeEnvironment.getApplication()
        // Only the addresses path is served. ADDRESSES lists id 7 (Casa Verde) and id 8 (Mill
        // Works).
        ServedApi(mapOf("get_user_addresses_with_subzones.json" to ADDRESSES)).use { api ->
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
                Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://addressbook").putExtra("isSourceInApp", true)).setup().get()
            // The router's started intent is built into its own activity controller, so the screen
            // gets exactly the extras the deep link produced.
            val screen = Robolectric.buildActivity(UserAddressesActivity::class.java, shadowOf(router).nextStartedActivity).setup()
            val activity = screen.get()
            try {
                // Collects views whose text contains the given text, ignoring case, and keeps only
                // those shown with a nonzero height. Rows that were never laid out are not
                // counted.
                fun shown(text: String) = ArrayList<View>().also {
                    activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown && it.height > 0 }
                // Waits until the served list is on screen. home is the Casa Verde text view.
                val home = api.waitFor { shown("Casa Verde").firstOrNull() }
                assertEquals(1, shown("Mill Works").size)
                // Walks up the parents from that text to its enclosing ZListItem row. The row's
                // proceed icon opens the popup menu.
                val row = generateSequence(home) { it.parent as? View }.filterIsInstance<ZListItem>().first()
                row.binding.proceedIconView.performClick()
                val menu = ShadowPopupMenu.getLatestPopupMenu()
                // The edit item is passed straight to the popup's click listener, as a tap on that
                // item would pass it.
                shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_edit))
                val search = shadowOf(activity).nextStartedActivityForResult
                assertEquals(activity.addressRequestCode, search.requestCode)
                val config = search.intent.getSerializableExtra("config") as LocationSearchActivityStarterConfig
                // 7 is Casa Verde's id in ADDRESSES, so the search is handed the address chosen
                // for editing.
                assertEquals(7, config.mapConfig!!.userAddress!!.id)
            } finally {
                // runCatching swallows teardown errors, so they cannot replace a failure raised in
                // try.
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    @Test
    fun addNewAddressOpensThePinScreenOverTheLoadedMapAndDraggingItShowsTheServedPlace() {
        val app = RuntimeEnvironment.getApplication()
        // "tabbed/location" serves PIN, the answer for the dragged pin at 28.61, 77.21.
        ServedApi(mapOf("get_user_addresses_with_subzones.json" to ADDRESSES, "tabbed/location" to PIN)).use { api ->
            // The user has chosen a place before (the pin screen starts there).
            LocationController.getInstance().updateLocation(ZomatoLocation().apply { locationLatitude = 28.6; locationLongitude = 77.2 }, "test")
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
                Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://addressbook").putExtra("isSourceInApp", true)).setup().get()
            val screen = Robolectric.buildActivity(UserAddressesActivity::class.java, shadowOf(router).nextStartedActivity).setup()
            // add_address_button1 starts the location search for a result. The started intent is
            // then built into its own activity.
            screen.get().findViewById<View>(R.id.add_address_button1).performClick()
            val search = shadowOf(screen.get()).nextStartedActivityForResult
            assertEquals(ConsumerLocationSearchActivity::class.java.name, search.intent.component!!.className)
            val picker = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, search.intent).setup()
            try {
                // The window's enter animation ends (the system's call), and the pin screen adds its map.
                picker.get().onEnterAnimationComplete()
                // Waits until the map view is shown, then checks that one of its ancestors is
                // map_container.
                val map = api.waitFor { picker.get().findViewById<View>(R.id.mapview)?.takeIf { it.isShown } }
                assertTrue(generateSequence(map) { it.parent as? View }.any { it.id == R.id.map_container })
                fun shown(text: String) = ArrayList<View>().also {
                    picker.get().window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }
                assertTrue(shown("Confirm location").isNotEmpty())
                // The user drags the pin to another place: its place is asked for and the served answer is shown.
                HostMap.drag(LatLng(28.61, 77.21))
                // The dragged coordinates and is_map_moved=true must appear in the same request.
                api.waitFor { api.requests.firstOrNull { it.contains("tabbed/location?lat=28.61&lon=77.21") && it.contains("is_map_moved=true") } }
                // "Deliver to Janpath Lane" is PIN's footer title, so seeing it shows that the
                // served answer reached the screen.
                api.waitFor { shown("Deliver to Janpath Lane").firstOrNull() }
            } finally {
                runCatching { picker.pause().stop().destroy() }
                runCatching { screen.pause().stop().destroy() }
                // the chosen place is no part of the next test's start
                BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
            }
        }
    }

    @Test
    fun addNewAddressASearchedPlaceShowsItsServedAddressOnThePinAndConfirmingOpensTheAddressForm() {
        val app = RuntimeEnvironment.getApplication()
        // Four answers are served: the addresses, SEARCH for the typed text, PICKED_HOME for the
        // picked place, and PLACE_PIN for the pin at that place.
        ServedApi(mapOf("get_user_addresses_with_subzones.json" to ADDRESSES, "tabbed/location_search.json" to SEARCH,
            "tabbed/home" to PICKED_HOME, "tabbed/location" to PLACE_PIN)).use { api ->
            // The user's place from before (held on the device; home is not asked for it again).
            ZomatoLocationManager.onLocationUpdated(ZomatoLocation().apply {
                locationLatitude = 28.6; locationLongitude = 77.2; shouldRefresh = false }, true)
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
                Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://addressbook").putExtra("isSourceInApp", true)).setup().get()
            val screen = Robolectric.buildActivity(UserAddressesActivity::class.java, shadowOf(router).nextStartedActivity).setup()
            screen.get().findViewById<View>(R.id.add_address_button1).performClick()
            val picker = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java,
                shadowOf(screen.get()).nextStartedActivityForResult.intent).setup()
            try {
                picker.get().onEnterAnimationComplete()
                // Searches inside a single container, because the pin panel and the
                // change-location panel can both show the text "Koramangala".
                fun shown(container: Int, text: String) = ArrayList<View>().also {
                    picker.get().findViewById<View>(container).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }
                // The pin screen's location row: "Change" opens the search over it; the user types and picks a place.
                api.waitFor { shown(R.id.add_address_container, "Change").firstOrNull() }.performClick()
                // Waits for the change panel to show, then types "Kora". SEARCH returns one place
                // whose name contains it.
                api.waitFor { picker.get().findViewById<View>(R.id.change_location_container).takeIf { it.isShown } }
                    .findViewById<EditText>(R.id.edittext).setText("Kora")
                val found = api.waitFor { shown(R.id.change_location_container, "Koramangala").firstOrNull() }
                // found is the Koramangala text in the search panel. The walk up stops at its
                // first ancestor with a click listener, and that ancestor is tapped.
                generateSequence(found) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                // Back on the pin: the place is asked for and its served address is shown.
                api.waitFor { api.requests.firstOrNull { it.contains("tabbed/location?lat=12.93&lon=77.62") } }
                // "Koramangala 5th Block" and "80 Feet Road" come from PLACE_PIN's display title
                // and display subtitle.
                api.waitFor { shown(R.id.add_address_container, "Koramangala 5th Block").firstOrNull() }
                assertTrue(shown(R.id.add_address_container, "80 Feet Road").isNotEmpty())
                // Confirming it (an order location) opens the address form for the place.
                api.waitFor { shown(R.id.add_address_container, "Confirm location and proceed").firstOrNull() }.performClick()
                // PLACE_PIN sets is_order_location to 1. The form that opens is checked to carry
                // the place's title.
                api.waitFor { shown(R.id.save_address_container, "Enter address details").firstOrNull() }
                assertTrue(shown(R.id.save_address_container, "Koramangala 5th Block").isNotEmpty())
            } finally {
                runCatching { picker.pause().stop().destroy() }
                runCatching { screen.pause().stop().destroy() }
                BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
            }
        }
    }

    @Test
    fun addNewAddressConfirmingAPlaceThatIsNoOrderLocationSavesItUnderItsNicknameAndHandsItBack() {
        val app = RuntimeEnvironment.getApplication()
        // The save answers with location id 9 and the title "Janpath Lane, Block A", which the
        // handed-back result is checked against.
        ServedApi(mapOf("get_user_addresses_with_subzones.json" to ADDRESSES, "save_user_location" to SAVED)).use { api ->
            ZomatoLocationManager.onLocationUpdated(ZomatoLocation().apply {
                // The place starts with displayTitle "Janpath Lane". A different title in the
                // result shows that the result came from the save answer.
                locationLatitude = 28.61; locationLongitude = 77.21; displayTitle = "Janpath Lane"; shouldRefresh = false }, true)
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
                Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://addressbook").putExtra("isSourceInApp", true)).setup().get()
            val screen = Robolectric.buildActivity(UserAddressesActivity::class.java, shadowOf(router).nextStartedActivity).setup()
            screen.get().findViewById<View>(R.id.add_address_button1).performClick()
            val picker = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java,
                shadowOf(screen.get()).nextStartedActivityForResult.intent).setup()
            try {
                picker.get().onEnterAnimationComplete()
                fun shown(text: String) = ArrayList<View>().also {
                    picker.get().findViewById<View>(R.id.add_address_container).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }
                val confirm = api.waitFor { shown("Confirm location").firstOrNull() }
                // With no nickname nothing is saved; with "Home" the place is saved under it and handed back.
                confirm.performClick()
                // Idling the main looper runs whatever the first tap posted, before the check that
                // no save was asked for.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                assertTrue(api.requests.none { it.contains("save_user_location") })
                // Taps the "Home" nickname through its nearest ancestor with a click listener.
                // confirm is then tapped a second time.
                generateSequence(shown("Home").first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
                confirm.performClick()
                val saved = api.waitFor { api.requests.firstOrNull { it.contains("save_user_location") } }
                // The request string is the assertion message, so a failure prints the whole
                // request.
                assertTrue(saved, saved.contains("lat=28.61") && saved.contains("alias=Home"))
                // takeIf turns false into null, so waitFor keeps polling until the picker is
                // finishing.
                api.waitFor { picker.get().isFinishing.takeIf { it } }
                // The address comes back under extra_user_address. Its title must be the save
                // answer's "Janpath Lane, Block A", not the "Janpath Lane" set at the start.
                val result = shadowOf(picker.get()).resultIntent.getSerializableExtra("extra_user_address") as AddressResultModel
                assertEquals("Janpath Lane, Block A", result.zomatoLocation!!.displayTitle)
            } finally {
                runCatching { picker.pause().stop().destroy() }
                runCatching { screen.pause().stop().destroy() }
                BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
            }
        }
    }

    /** The addresses' answer comes while the screen is paused (the user switched away); on coming back they are shown. */
    @Test
    fun addressesThatArriveWhileTheScreenIsPausedShowWhenItResumes() {
        val app = RuntimeEnvironment.getApplication()
        // Holds back the addresses answer until the test has paused the screen.
        val release = CountDownLatch(1)
        // The answer is held on the server until released.
        val held = object : AbstractMap<String, String>() {
            // The map has one entry. Reading its value blocks the reader for up to 10 seconds,
            // until release counts down, and then returns ADDRESSES either way.
            override val entries = setOf(object : Map.Entry<String, String> {
                override val key = "get_user_addresses_with_subzones.json"
                override val value get() = ADDRESSES.also { release.await(10, TimeUnit.SECONDS) }
            })
        }
        ServedApi(held).use { api ->
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
                Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://addressbook").putExtra("isSourceInApp", true)).setup().get()
            val screen = Robolectric.buildActivity(UserAddressesActivity::class.java, shadowOf(router).nextStartedActivity).setup()
            val activity = screen.get()
            try {
                // Waits until the request has been made, so the pause below happens while its
                // answer is still held.
                api.waitFor { api.requests.firstOrNull { it.contains("get_user_addresses_with_subzones.json") } }
                screen.pause()
                release.countDown()
                // the answer reaches the paused screen
                api.waitFor { activity.user }
                // The list is looked for only after resume. This shows that an answer handled
                // while paused is laid out once the screen comes back.
                screen.resume()
                fun shown(text: String) = ArrayList<View>().also {
                    activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown && it.height > 0 }
                api.waitFor { shown("Casa Verde").firstOrNull() }
                assertEquals(1, shown("Mill Works").size)
                // After resume the progress container must be hidden.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_container)!!.visibility)
            } finally {
                // Counting down again releases the server if the test failed before the first
                // countDown. On a latch already at zero, a further countDown does nothing.
                release.countDown()
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    /**
     * The served JSON bodies. PLACE is spliced into both SEARCH and PICKED_HOME, so both answers
     * name the same place at 12.93, 77.62.
     */
    private companion object {
        const val SAVED = """{"status":"success","location_data":{"location_id":9,"location_latitude":28.61,"location_longitude":77.21,
            "display_title":"Janpath Lane, Block A"}}"""
        const val PLACE = """{"entity_id":77,"entity_type":"subzone","entity_name":"Koramangala","display_title":"Koramangala",
            "display_subtitle":"Bengaluru","entity_latitude":12.93,"entity_longitude":77.62,"city":{"id":4,"name":"Bengaluru"}}"""
        const val SEARCH = """{"status":"success","location_suggestions":[{"title":"India","location_suggestions":[$PLACE]}]}"""
        const val PICKED_HOME = """{"status":"success","location":$PLACE,"tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]}]}"""
        const val PLACE_PIN = """{"status":"success","location":{"location_latitude":12.93,"location_longitude":77.62,"is_order_location":1,
            "display_title":"Koramangala 5th Block","display_subtitle":"80 Feet Road, Bengaluru"},
            "footer_data":{"title":"Deliver to Koramangala 5th Block"},"ui_data":{"locations":{"location_map_footer":{"title":{"text":"Koramangala"}}}}}"""
        const val PIN = """{"status":"success","location":{"location_latitude":28.61,"location_longitude":77.21,"display_title":"Janpath Lane"},
            "footer_data":{"title":"Deliver to Janpath Lane"},"ui_data":{"locations":{"location_map_footer":{"title":{"text":"Janpath Lane"}}}}}"""
        const val ADDRESSES = """{"user":{"addresses":[{"address":{"id":7,"display_title":"Casa Verde","display_subtitle":"12 Park Street"}},
            {"address":{"id":8,"display_title":"Mill Works","display_subtitle":"4 Mill Road"}}]}}"""
    }
}
