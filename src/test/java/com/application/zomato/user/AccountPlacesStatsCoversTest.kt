/*
 * Signs a user in, starts the app through Splash against a served API, then walks three account
 * flows by finding texts on screen and tapping them. The flows are adding a place whose area comes
 * from the place picker, opening an expertise row's stories from the stats page, and setting a
 * cover photo. The API records every request the screens make, and each test ends by checking the
 * decoded request for the values the user entered or picked. Screens opened through open are kept
 * in screens and closed newest first after each test, together with the API and the location held
 * by the location manager.
 */
package com.application.zomato.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.activities.searchplace.SearchPlaceActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.settings.activities.SettingsActivity
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.net.URLDecoder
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

/** The account's pages: adding a missing place through the area picker, the stats page's expert stories, the cover photos. */
@RunWith(RobolectricTestRunner::class)
class AccountPlacesStatsCoversTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Null until launch creates it for a test's answers; close only closes it if it was set.
     */
    private var api: ServedApi? = null
    /**
     * The location manager's private zomatoLocation, opened by reflection so each test can start
     * with an empty location and end with none.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun signIn() {
        // A stored uid and access token stand for the signed-in user.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        // Each test starts with an empty location object held by the location manager, not with
        // none.
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        location.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Opens whatever activity an intent names, loading the class from its component's class name;
     * an intent with no component makes the !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** The launcher start, which hands the stored user on to home. */
    private fun launch(answers: Map<String, String>) {
        api = ServedApi(answers)
        val splash = open(Splash::class.java, Intent(app, Splash::class.java))
        // One second of main-looper time lets Splash do its start and finish; the assert below
        // fails if it has not finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(splash.isFinishing)
    }

    private fun route(link: String): Activity {
        // The router takes the link from its uri extra; the screen it starts is then opened like
        // any other.
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        return open(shadowOf(router).nextStartedActivity)
    }

    /**
     * Depth-first list of the view and all of its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The text that reads [text] on [activity]'s screen, once shown; the user scrolls the screen's lists down to it. */
    private fun shown(activity: Activity, text: String): TextView = api!!.waitFor {
        // When no shown text matches yet, every list scrolls 60 pixels down and the block gives
        // null, so the next poll looks again further down.
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: null.also { views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 60) } }
    }

    /** A tap where a finger lands on [view]: its first clickable ancestor. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable && it.hasOnClickListeners() }.performClick()

    /**
     * Waits for the first recorded request whose text contains the path and returns it
     * URL-decoded, so checks can use plain text with spaces and commas.
     */
    private fun request(path: String) = URLDecoder.decode(api!!.waitFor { api!!.requests.firstOrNull { it.contains(path) } }, "UTF-8")

    @Test
    fun aPlaceAddedThroughTheAreaPickerIsPostedWithItsNamePhoneAndCoordinates() {
        // The place picker's search gets one area, Old Quay, with its coordinates; the suggest
        // call only acknowledges.
        launch(mapOf("tabbed/location_search.json" to """{"status":"success","location_suggestions":[{"title":"UK","location_suggestions":[
            {"entity_id":9,"entity_type":"subzone","display_title":"Old Quay","display_subtitle":"Old Quay, Harbour Town",
             "entity_latitude":51.5,"entity_longitude":-0.12}]}]}""", "suggest_restaurant_v2.json" to """{"status":"success","message":"Thanks"}""",
            "userdetails.json/42" to """{"user":{"id":42,"name":"Asha"}}"""))
        val settings = open(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("trigger_page", "home"))
        tap(shown(settings, app.getString(R.string.add_a_place)))
        val form = open(shadowOf(settings).nextStartedActivity) as AddPlaceActivity
        // Tapping the form's location opens the picker for a result, which is read back below.
        tap(form.locationSection.locationContainer)
        val pick = shadowOf(form).nextStartedActivityForResult
        val picker = open(pick.intent) as SearchPlaceActivity
        (picker.findViewById<View>(R.id.search_edit_text) as TextView).setText("Old Qu")
        // The typed text reaches the search call as its q parameter.
        assertTrue(request("tabbed/location_search.json").contains("q=Old Qu"))
        tap(shown(picker, "Old Quay"))
        shadowOf(Looper.getMainLooper()).idle()  // the map moves to the picked place
        picker.findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(picker.isFinishing)
        // The picker's result is handed to the form directly, as the system would do on return.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The form shows the picked area's subtitle, not its title.
        assertEquals("Old Quay, Harbour Town", form.locationSection.locationEditText.getText())

        form.locationSection.titleEditText.setText("Harbour Chowder")
        form.locationSection.descriptionEditText.setText("9876543210")
        form.findViewById<View>(R.id.submit_layout).performClick()
        val sent = request("suggest_restaurant_v2.json")
        // The coordinates sent are the picked suggestion's 51.5 latitude and -0.12 longitude,
        // joined by a comma.
        assertTrue(sent, sent.contains("restaurant_name=Harbour Chowder") && sent.contains("phone=9876543210") && sent.contains("coordinates=51.5,-0.12"))
    }

    /**
     * One expertise row's JSON for a subzone id and name, by the same user.
     */
    private fun expertise(id: Int, name: String) = """{"subzone_id":$id,"subzone_name":"$name","num_reviews":2,"num_photos":1,
        "unique_hash":"h$id","user":{"id":42,"name":"Asha"}}"""

    @Test
    fun aTapOnAnExpertiseRowOpensItsStories() {
        launch(mapOf("user_stats.json" to """{"response":{"points_table":[],"total_points":40,"next_level_difference":60,
            "current_level_num":3,"current_level_text":"Foodie","expertise_text":"Expert in 2 places",
            "expertise":[${expertise(5, "Old Quay")},${expertise(6, "Tanner Row")}]}}""",
            "subzoneexpert.json" to """{"response":{"subzone_id":6,"subzone_name":"Tanner Row","reviews_count":2,"user":{"id":42,"name":"Asha"},
            "reviews":[{"review":{"id":"r1","review_text":"Best pie on the row"}},{"review":{"id":"r2","review_text":"Slow but worth it"}}]}}"""))
        val stats = route("zomato://stats")
        shown(stats, "Old Quay")
        // Old Quay is waited for first, so the list has shown before the second row, Tanner Row
        // (subzone 6), is tapped.
        tap(shown(stats, "Tanner Row"))
        val next = shadowOf(stats).nextStartedActivity
        assertEquals(ExpertStoryListActivity::class.java.name, next.component!!.className)
        val stories = open(next)
        // The stories call must carry the tapped row's subzone id, 6.
        assertTrue(request("subzoneexpert.json").contains("subzone_id=6"))
        shown(stories, "Best pie on the row")
        shown(stories, "Slow but worth it")
    }

    @Test
    fun bothCoversShowAndThePickedOneIsSet() {
        // Two covers, c1 already set and c2 not; the set call only acknowledges.
        launch(mapOf("user_cover_photo/get" to """{"photos":[{"id":"c1","url":"http://localhost:8080/c1.jpg","is_set":1},
            {"id":"c2","url":"http://localhost:8080/c2.jpg","is_set":0}]}""", "user_cover_photo/set" to """{"status":"success"}"""))
        val covers = open(Intent(app, CoverPhotoActivity::class.java)) as CoverPhotoActivity
        val list = views(covers.window.decorView).filterIsInstance<RecyclerView>().first()
        // Waits until both rows are laid out and visible.
        val rows = api!!.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown && it.height > 0 }.takeIf { it.size == 2 } }
        rows[1].performClick()
        val set = views(covers.window.decorView).filterIsInstance<com.zomato.ui.lib.atom.ZButton>().first { it.isShown }
        // After the pick, the button is waited on until it is enabled, and only then tapped.
        api!!.waitFor { set.isEnabled.takeIf { it } }
        set.performClick()
        // The set call carries the picked cover's id, c2, as ucp_id.
        assertTrue(request("user_cover_photo/set").contains("ucp_id=c2"))
    }
}
