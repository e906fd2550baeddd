/*
 * Drives real screens under Robolectric against a MockWebServer on localhost:8080, which answers
 * by path suffix with the JSON in the companion object, then polls the view tree for the expected
 * results. serve seeds the stored user and starts the server, and each test calls it before
 * opening any screen. open records each controller so close can tear screens down, stop the server
 * and clear the location field set by reflection. waitFor drives the main looper while network
 * threads answer, and views plus shown search the window for visible texts inside a RecyclerView.
 * The requests list, filled by the dispatcher, backs both the failure messages and the story
 * assertion.
 */
package app.home.observers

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
import androidx.recyclerview.widget.RecyclerView
import app.home.controls.HomeRepoProvider
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The shared snippets that RendererFactory draws: each type's texts on the nutrition product page, and home's stories rail. */
@RunWith(RobolectricTestRunner::class)
class SharedSnippetRenderersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller made by open, kept so close can pause, stop and destroy it.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Each request is stored as "path body". It is copy-on-write because the dispatcher adds from
     * the server's threads while waitFor and the asserts read on the test thread.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private val server = MockWebServer()
    /**
     * The private zomatoLocation field of BaseLocationManager, opened by reflection. The product
     * test writes a fresh ZomatoLocation into it on the ZomatoLocationManager object, and close
     * resets it to null.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** A stored user; [answers] served on localhost:8080 by the path's end (home posts to "//gateway/...", so a mock web server serves). */
    private fun serve(answers: Map<String, String>) {
        // The ANDROID_ID and the settings below are written before the server starts, and commit
        // writes them synchronously, so they are in place before serve returns.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d")
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42)
            .putString("access_token", "token-42").putBoolean("is_story_session_new", false).commit()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request.path + " " + request.body.readUtf8())
                // Picks the first answer whose key ends the encoded path, in map order. For
                // example, a path ending in dote/v1/product gets PRODUCT with 200, while the story
                // images /s1.png and /s2.png match no key and get 404 with "{}".
                val body = answers.entries.firstOrNull { request.requestUrl.encodedPath().endsWith(it.key) }?.value
                return MockResponse().setResponseCode(if (body != null) 200 else 404)
                    .addHeader("Content-Type", "application/json").setBody(body ?: "{}")
            }
        }
        // The port is fixed because the story image URLs name localhost:8080. While the port is
        // taken, start throws BindException, and the loop retries every 200 ms for up to five
        // minutes before rethrowing.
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
    fun close() {
        // Screens go down newest first, and runCatching keeps one failed teardown from skipping
        // the rest or the server shutdown.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
        location.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Polls for up to ten seconds. Each round advances the main looper by 50 ms of virtual time,
     * then sleeps 20 ms of real time so server and network threads can progress, and returns the
     * first non-null result of check. On timeout, the message lists every recorded request.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what; requests: $requests")
    }

    /**
     * A depth-first list of the view and all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The shown text view in a list row that reads [text]. */
    private fun shown(activity: Activity, text: String): View = waitFor("\"$text\" not shown") {
        // A match must be a visible TextView with exactly this text and must have a RecyclerView
        // among itself or its ancestors, so the same text outside a list does not count.
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text &&
            generateSequence<View>(it) { view -> view.parent as? View }.any { view -> view is RecyclerView } }
    }

    /**
     * The h3000dp qualifier gives a very tall screen, so the RecyclerView can lay out every
     * product row at once and each text can pass isShown.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun theNutritionProductPageShowsTheTextsOfEachSharedSnippet() {
        // Gives the location manager a non-null location before the router starts.
        location.set(ZomatoLocationManager, ZomatoLocation())
        serve(mapOf("dote/v1/product" to PRODUCT))
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://nutrition_product/5501").putExtra("isSourceInApp", true))
        // The router starts the next screen with an intent. Its class is loaded by name and built
        // with that same intent, so the test follows the route without naming the target activity.
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val product = open(Class.forName(next.component!!.className) as Class<Activity>, next)
        // Each text comes from one item of PRODUCT, in the same order, so a missing text points at
        // the snippet type that failed to render. For example, "Amount paid" and "₹1,200" are the
        // title and subtitle of the calculation_snippet_type_1 top container.
        listOf("Why it works", "Protein per scoop", "24 g", "Lab tested", "Every batch", "Serving", "1 scoop",
            "Mix with milk", "Cold brew", "Matcha", "Vanilla", "Smooth taste", "How to use", "Shake well",
            "Amount paid", "₹1,200", "Gold discount", "Saved ₹200", "Order placed", "Arrives in 2 days",
            "Vegan", "Plant protein", "Pick a plan", "Monthly").forEach { shown(product, it) }
    }

    @Test
    fun homesStoriesRailShowsItsCirclesAndATapAsksForThatStory() {
        HomeRepoProvider.repository = null
        // The stories endpoint answers with a failed status, since the test needs only the request
        // it receives and not a usable story.
        serve(mapOf("tabbed/home" to HOME, "get_search_results" to STORIES, "order/stories" to """{"status":"failed"}"""))
        // Grants the permission, enables the GPS provider and supplies a fresh fix at the given
        // coordinates, so LocationManager has a location before the splash opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        val splash = open(Splash::class.java, null)
        // Home is built with whatever intent the splash starts, once it has started one.
        val home = open(HomeActivity::class.java, waitFor("home not started") { shadowOf(splash).nextStartedActivity })
        // takeIf returns null until exactly two visible circles exist, matching the two items s1
        // and s2 in STORIES, so polling goes on until both are drawn.
        val circles = waitFor("no story circles") {
            views(home.window.decorView).filter { it is ProgressiveImageView && it.isShown }.takeIf { it.size == 2 }
        }
        // The second circle is s2, whose click action carries the post body with story_id s2.
        circles[1].performClick()
        val asked = waitFor("the story was not asked for") { requests.firstOrNull { it.contains("order/stories") } }
        // Recorded entries hold the path and the body, so the body sent for the tapped story must
        // name s2. The entry itself serves as the failure message.
        assertTrue(asked, asked.contains("\"story_id\":\"s2\""))
    }

    private companion object {
        /**
         * The product page answer has one item per shared snippet type, each carrying the texts
         * the nutrition test looks for.
         */
        const val PRODUCT = """{"status":"success","items":[
            {"layout_config":{"snippet_type":"section_header_type_3"},"section_header_type_3":{"title":{"text":"Why it works"}}},
            {"layout_config":{"snippet_type":"text_snippet_type_11"},"text_snippet_type_11":{"title":{"text":"Protein per scoop"},"subtitle1":{"text":"24 g"}}},
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_6","layout_type":"grid","section_count":1},
             "v2_image_text_snippet_type_6":{"items":[{"title":{"text":"Lab tested"},"subtitle1":{"text":"Every batch"}}]}},
            {"layout_config":{"snippet_type":"tabular_snippet_type_1"},"tabular_snippet_type_1":{"items":[{"title":{"text":"Serving"},"subtitle1":{"text":"1 scoop"}}]}},
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_13","layout_type":"grid","section_count":1},
             "v2_image_text_snippet_type_13":{"items":[{"title":{"text":"Mix with milk"}}]}},
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_7","layout_type":"carousel"},
             "v2_image_text_snippet_type_7":{"items":[{"title":{"text":"Cold brew"}},{"title":{"text":"Matcha"}}]}},
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_16","layout_type":"carousel"},
             "v2_image_text_snippet_type_16":{"items":[{"title":{"text":"Vanilla"},"subtitle":{"text":"Smooth taste"}}]}},
            {"layout_config":{"snippet_type":"text_snippet_type_6"},"text_snippet_type_6":{"title":{"text":"How to use"},"subtitle1":{"text":"Shake well"}}},
            {"layout_config":{"snippet_type":"calculation_snippet_type_1"},"calculation_snippet_type_1":{"items":[
              {"top_container":{"title":{"text":"Amount paid"},"subtitle":{"text":"₹1,200"}}}]}},
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_15"},"v2_image_text_snippet_type_15":{"title":{"text":"Gold discount"},"subtitle1":{"text":"Saved ₹200"}}},
            {"layout_config":{"snippet_type":"accordion_snippet_type_1"},"accordion_snippet_type_1":{"header":{"title":{"text":"Order placed"},"subtitle1":{"text":"Arrives in 2 days"}}}},
            {"layout_config":{"snippet_type":"tag_layout_type_2","layout_type":"carousel"},
             "tag_layout_type_2":{"items":[{"title":{"text":"Vegan"},"subtitle":{"text":"Plant protein"}}]}},
            {"layout_config":{"snippet_type":"plan_widget_snippet_type_2"},"plan_widget_snippet_type_2":{"title":{"text":"Pick a plan"},
              "default_tab":"t1","tabs":[{"identifier":"t1","title":{"text":"Plans"},"default_item":"m","items":[{"type":"m","title":{"text":"Monthly"}}]}]}}]}"""
        /**
         * The home tabs answer has two tabs, each with one subtab.
         */
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}"""
        /**
         * One carousel of two story items. Their images point at the mock server, where no key
         * matches, so they get 404 responses.
         */
        const val STORIES = """{"status":"success","results":[
            {"layout_config":{"snippet_type":"v2_image_text_snippet_type_17","layout_type":"carousel"},
             "v2_image_text_snippet_type_17":{"items":[
                {"id":"s1","image":{"url":"http://localhost:8080/s1.png"},
                 "click_action":{"type":"open_story_collection","open_story_collection":{"post_body":"{\"story_id\":\"s1\"}"}}},
                {"id":"s2","image":{"url":"http://localhost:8080/s2.png"},
                 "click_action":{"type":"open_story_collection","open_story_collection":{"post_body":"{\"story_id\":\"s2\"}"}}}]}}]}"""
    }
}
