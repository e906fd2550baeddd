/*
 * Drives the brand page, the review place picker, the save-to-collection sheet and the empty
 * bookmarks page under Robolectric, each against a local server answering with JSON built by
 * restaurant() and brandPage(). A test that opens a link goes through route(), which starts
 * DeepLinkRouter and then opens whatever activity the router started. shown() then polls the view
 * tree until the expected text is drawn. signIn() stores a user and an empty place before every
 * test, and close() tears down the screens, the server and that place after it, so the static
 * location never carries from one test to the next. Analytics checks read the app's event store
 * through storedEvents().
 */
package com.application.zomato

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bookmarks.collection.BookmarkSheetLauncher
import app.analytics.WalletViewModel
import app.bookmarks.wishlist.BookmarksPresenter
import app.home.controls.HomeRepoProvider
import app.location2.ZomatoLocationManager
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.talnorio.TalnoRioActivity
import com.google.gson.Gson
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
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
import payments.zomato.paymentkit.ApiServer

/** The brand page, the place picker for a review and the empty bookmarks page, each with the server's answer. */
@RunWith(RobolectricTestRunner::class)
class BrandPickerAndBookmarksTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built during a test, kept so close() can pause, stop and destroy them
     * newest first.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Stays null in tests that serve nothing or that hold requests with HeldApiServer, which is
     * why close() and shown()'s failure message reach it with ?.
     */
    private var server: ApiServer? = null
    /**
     * The private zomatoLocation field declared on BaseLocationManager, made accessible; every set
     * below writes it on the ZomatoLocationManager object.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /**
     * Before each test the prefs get user 42 and its token, and the location holder gets an empty
     * ZomatoLocation, so screens open with a user and a place.
     */
    @Before
    fun signIn() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    /**
     * After each test the screens close newest first, each inside runCatching, so one screen
     * failing to close doesn't stop the others, the server or the location reset.
     */
    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        // Clearing the static field keeps one test's place out of the next test.
        location.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is registered before setup() runs, so close() still tears the screen down if
     * its setup throws.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Opens [link] as an in-app deep link: the router gets it in its uri extra, and the activity
     * the router starts is then built from the router's own intent. The router must start
     * something during setup, or reading the component of the null intent throws.
     */
    private fun route(link: String): Activity {
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /**
     * Every TextView under [view], depth first, hidden ones included; callers filter on isShown.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text view that shows [text] on [activity], once the server's answer is drawn. */
    private fun shown(activity: Activity, text: String): TextView {
        // Ten seconds of wall time; the text is checked before the deadline, so a text drawn at
        // the last moment still counts.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            texts(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == text }?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("\"$text\" not shown; requests: ${server?.requests}")
            // Moving the main looper's clock on by 50 ms runs posted and delayed UI work, and the
            // real 20 ms sleep gives background threads time between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Clicks the nearest clickable view at or above [view], as a tap on a row's text lands on the
     * row; first() throws if nothing up the parent chain is clickable.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /**
     * [at] is pasted after the address inside location, so it must begin with a comma; the miles
     * test passes its map fields and latitude there.
     */
    private fun restaurant(id: Int, name: String, locality: String, timing: String, at: String = "") = """{"id":$id,"name":"$name","status_id":1,
        "location":{"locality_verbose":"$locality","address":"12 High Street"$at},
        "timingui":{"open_title":"$timing","open_title_color_text":"green","timing_description":"Closes at 11pm"}}"""

    /**
     * [head] ends with its own comma, so an empty head still leaves valid JSON; [rows] defaults to
     * restaurants 5 and 6, one open now and one opening at 6pm. subtitle carries the logo: the
     * first test serves a URL and the others serve an empty string.
     */
    private fun brandPage(subtitle: String, head: String = """"brand_page_restaurant":{"id":77,"name":"Burger Barn"},""",
        rows: String = """${restaurant(5, "Burger Barn Koramangala", "Koramangala, Bangalore", "Open now")},
            ${restaurant(6, "Burger Barn Indiranagar", "Indiranagar, Bangalore", "Opens at 6pm")}""") =
        """{"num_found":2,"brand_color":"cb202d","subtitle":"$subtitle",$head"restaurants":[$rows]}"""

    @Test
    fun theBrandLinkShowsBothRestaurantRows() {
        server = ApiServer(mapOf("get_brand_page_restaurants.json" to brandPage("http://localhost:8080/logo.png")))
        val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
        shown(page, "Burger Barn Koramangala")
        shown(page, "Koramangala, Bangalore")
        shown(page, "Open now")
        shown(page, "Burger Barn Indiranagar")
        shown(page, "Indiranagar, Bangalore")
        shown(page, "Opens at 6pm")
    }

    @Test
    fun aBrandWithoutALogoOpensToo() {
        server = ApiServer(mapOf("get_brand_page_restaurants.json" to brandPage("")))
        val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
        // Burger Barn is both the link's brand_name and the served head's name, so this finds the
        // title whichever source draws it, while logoContainer must be gone.
        shown(page, "Burger Barn")
        shown(page, "Burger Barn Koramangala")
        assertEquals(View.GONE, page.findViewById<View>(R.id.logoContainer).visibility)
    }

    @Test
    fun aBrandPageServedWithoutItsOwnRestaurantStillShowsTheRows() {
        // head = "" drops brand_page_restaurant from the answer entirely, and the rows must still
        // draw.
        server = ApiServer(mapOf("get_brand_page_restaurants.json" to brandPage("", head = "")))
        val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
        shown(page, "Burger Barn Koramangala")
        shown(page, "Burger Barn Indiranagar")
    }

    @Test
    fun whileTheBrandsRestaurantsLoadThePageShowsNoErrorOrRetry() {
        // the device's Android ID (the host's part), which every API request sends
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // HeldApiServer binds port 8080 and never answers, so the page stays loading; server stays
        // null here, and use closes the held sockets at the end.
        HeldApiServer().use { held ->
            val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
            // Waiting for the recorded request line proves the page has asked before the check
            // that its error layout is still GONE.
            ApiServer.waitFor { held.requests.any { "get_brand_page_restaurants.json" in it } }
            assertEquals(View.GONE, page.findViewById<View>(R.id.error_layout).visibility)
        }
    }

    @Test
    fun inACityThatUsesMilesEachRowShowsItsDistanceInMiles() {
        // Clears the shared home repository and the empty place that signIn() stored, so neither
        // stands in front of the place this test serves.
        HomeRepoProvider.repository = null
        location.set(ZomatoLocationManager, null)
        // The host's part: the device's fix, in London.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.12; accuracy = 12f; time = System.currentTimeMillis()
        })
        // Home resolves the fix to a place in a city that uses miles; the brand's places are 0.5 km and 2.7 km north.
        val map = ""","static_map_url":"http://localhost:8080/map.png","longitude":"-0.12","latitude":"""
        // Worked example: Soho is served at latitude 51.5045, which is 0.0045° north of the fix at
        // 51.5. At about 111 km per degree that is 0.50 km, about 0.31 mi. Camden at 51.5242 is
        // 0.0242° north, about 2.69 km or 1.67 mi.
        server = ApiServer(mapOf(
            "tabbed/home" to """{"status":"success","location":{"entity_id":61,"entity_type":"subzone","entity_name":"Soho",
                "entity_latitude":51.5,"entity_longitude":-0.12,"city":{"id":61,"name":"London","use_miles":1}},
                "tabs":[{"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}""",
            "get_brand_page_restaurants.json" to brandPage("", rows = """${restaurant(5, "Burger Barn Soho", "Soho, London", "Open now", "$map\"51.5045\"")},
                ${restaurant(6, "Burger Barn Camden", "Camden, London", "Open now", "$map\"51.5242\"")}""")))
        // Home opens first, and the test waits for its served Dining Out tab before it routes the
        // brand link.
        val home = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java))
        shown(home, "Dining Out")
        val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
        shown(page, "0.31 mi")
        shown(page, "1.67 mi")
    }

    @Test
    fun aTapOnTheBrandPagesLocationIsLoggedAsABrandPageEvent() {
        server = ApiServer(mapOf("get_brand_page_restaurants.json" to brandPage("")))
        val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
        shown(page, "Selected location")
        // The toolbar's title row (its layout here keeps the two titles beside it, not in it).
        page.findViewById<View>(R.id.dual_title_container).performClick()
        val stored = storedEvents("brand_page_location_button_clicked")
        assertTrue("stored events: $stored", stored.any { it.contains("\"brand_page_location_button_clicked") })
    }

    @Test
    fun aLocationPickedForTheBrandPageIsLoggedAsSelected() {
        server = ApiServer(mapOf("get_brand_page_restaurants.json" to brandPage("")))
        val page = route("zomato://brand/77?brand_name=Burger%20Barn&brand_color=cb202d")
        shown(page, "Selected location")
        page.findViewById<View>(R.id.dual_title_container).performClick()
        // The location search, opened by the tap, answers with the picked place.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        val stored = storedEvents("brand_page_location_selected")
        assertTrue("stored events: $stored", stored.any { it.contains("\"brand_page_location_selected") })
    }

    /** The events kept in the app's analytics store until they are uploaded, once [name] is among them (ten seconds at most). */
    private fun storedEvents(name: String): List<String> {
        // Polls every 50 ms. Each round reads every cache_data row of the cache table in
        // WalletViewModel.instance's readable database; a missing instance or database reads as no
        // rows.
        val end = System.currentTimeMillis() + 10_000
        var stored = emptyList<String>()
        // The leading quote makes the name start a JSON string, so an event whose name merely ends
        // in [name] doesn't count.
        while (stored.none { it.contains("\"$name") } && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            stored = WalletViewModel.instance?.readableDatabase?.rawQuery("SELECT cache_data FROM cache", null)
                ?.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } ?: emptyList()
        }
        // After ten seconds this returns the rows as last read, even without [name], so the
        // caller's assertion message shows what was stored.
        return stored
    }

    /**
     * Serves two review suggestions, Toit (id 11) and Trattoria Sette Ponti (id 12), then opens
     * the picker for [target]; the server field is set here, so close() shuts it.
     */
    private fun picker(target: TalnoRioActivity.Target): Activity {
        server = ApiServer(mapOf("reviewsuggestions.json" to """{"restaurants":[
            {"restaurant":${restaurant(11, "Toit", "Indiranagar, Bangalore", "Open now")}},
            {"restaurant":${restaurant(12, "Trattoria Sette Ponti", "Koramangala, Bangalore", "Open now")}}]}"""))
        return open(TalnoRioActivity::class.java, TalnoRioActivity.createIntent(app, target))
    }

    @Test
    fun thePlacePickerShowsItsHeaderAndTwoSuggestionsAndATapOpensWriteReview() {
        val picker = picker(TalnoRioActivity.Target.TARGET_REVIEW)
        shown(picker, app.getString(R.string.choose_restaurant_suggestions))
        shown(picker, "Toit")
        tap(shown(picker, "Trattoria Sette Ponti"))
        val review = shadowOf(picker).nextStartedActivity
        assertEquals(WriteReviewActivity::class.java.name, review.component!!.className)
        // The tapped row's id, 12, must reach WriteReviewActivity as res_id.
        assertEquals(12, review.getIntExtra("res_id", 0))
    }

    @Test
    fun aTapOnASuggestionPickedForPhotosReturnsIt() {
        val picker = picker(TalnoRioActivity.Target.TARGET_PHOTOS_RESULT)
        tap(shown(picker, "Trattoria Sette Ponti"))
        // For TARGET_PHOTOS_RESULT the same tap returns a result instead: RESULT_OK with the row's
        // id and name, and the picker finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(12, shadowOf(picker).resultIntent.getIntExtra("res_id", 0))
        assertEquals("Trattoria Sette Ponti", shadowOf(picker).resultIntent.getStringExtra("res_name"))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun theSaveToCollectionSheetShowsItsCollectionsAgainAfterTheScreenTurns() {
        server = ApiServer(mapOf("zomarks/save_collection_modal.json" to """{"status":"success","title":{"text":"Save to collection"},
            "items":[{"type":"ITEM_TYPE_COLLECTION_SELECTION","title":{"text":"Date night"},"subtitle":{"text":"3 places"}}]}"""))
        // A bare AppCompatActivity hosts the sheet, so only the sheet and its served answer are
        // exercised.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }.setup()
        val save = Gson().fromJson("""{"res_id":"18","source":"res_page"}""", SaveBookmarkCollectionModalData::class.java)
        BookmarkSheetLauncher.showCreateCollectionSheet(host.get().supportFragmentManager, saveModalData = save)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up again on each call, because recreate() gives the host new
        // fragments and a view held from before would belong to the destroyed one.
        val sheet = { host.get().supportFragmentManager.findFragmentByTag("BottomSheetBookmarkCreateCollection")!!.requireView() }
        val loader = { sheet().findViewById<View>(R.id.loader_container).visibility }
        // The first wait lets the collections load; after recreate() the restored sheet must hide
        // its loader again and still show Date night.
        ApiServer.waitFor { loader() == View.GONE }
        host.recreate()
        ApiServer.waitFor { loader() == View.GONE }
        assertEquals(View.GONE, loader())
        assertTrue(texts(sheet()).any { it.isShown && it.text.toString() == "Date night" })
    }

    @Test
    fun emptyBookmarksShowTheServedEmptyStateAndItsButtonOpensItsLink() {
        // Cleared so a presenter left by an earlier test isn't reused against this test's server.
        BookmarksPresenter.instance = null
        server = ApiServer(mapOf("zomarks/my_collection.json" to """{"wishlists":[],"empty_state_config":{
            "title":{"text":"No bookmarks yet"},"subtitle":{"text":"Save the places you love"},
            "action_button":{"text":"Explore places","click_action":{"type":"deeplink","deeplink":{"url":"zomato://search"}}}}}"""))
        val bookmarks = route("zomato://bookmarks")
        shown(bookmarks, "No bookmarks yet")
        shown(bookmarks, "Save the places you love")
        tap(shown(bookmarks, "Explore places"))
        val opened = shadowOf(bookmarks).nextStartedActivity
        assertEquals("zomato://search", opened.dataString)
        assertTrue(opened.component == null || opened.component!!.className == DeepLinkRouter::class.java.name)
    }
}
