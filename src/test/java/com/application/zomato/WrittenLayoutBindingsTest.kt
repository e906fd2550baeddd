/*
 * Robolectric tests that start the app from Splash with a stored user, open a deep link through
 * DeepLinkRouter, and wait for the served list rows to be drawn and bound. A ServedApi built from
 * path-keyed JSON answers is created before the splash, so every screen opened after it is served
 * from it; its requests are checked to see that the link's query reached the call. signIn and
 * close set and clear the stored user and the location manager's location, and close tears screens
 * down newest first. The editorial test hands the api a map whose answers block until a latch
 * opens.
 */
package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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

/** Lists whose rows are written layouts that the code binds through the app's mapper: collections, events, an editorial page. */
@RunWith(RobolectricTestRunner::class)
class WrittenLayoutBindingsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var api: ServedApi? = null
    /**
     * Written on the ZomatoLocationManager object before each test and cleared after it.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun signIn() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        location.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start (which hands the stored user on to home), then [link] opened in the app. */
    private fun startThenOpen(link: String, answers: Map<String, String>): Activity {
        api = ServedApi(answers)
        val splash = open(Splash::class.java, Intent(app, Splash::class.java))
        // One second of main looper time lets the splash run its delayed work; the assertion that
        // it is finishing fails the test if it stayed open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(splash.isFinishing)
        // The router starts the link's target, and the test opens that target with the very intent
        // the router built.
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /**
     * A TextView is taken as a leaf; other views without children give nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text that reads [text] on [activity]'s screen, once shown; the user scrolls the screen's list down to it. */
    private fun shown(activity: Activity, text: String): TextView = api!!.waitFor {
        // Null when no shown text matches; then every list on screen scrolls 60 px down, so a
        // later run of this block can find rows further down.
        texts(activity.window.decorView).firstOrNull { it.isShown && it.text.toString() == text }
            ?: null.also { lists(activity.window.decorView).forEach { it.scrollBy(0, 60) } }
    }

    /**
     * A RecyclerView ends the descent, so lists nested inside another list are not scrolled on
     * their own.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The id goes in as a JSON number and the name unescaped, so names here must hold no quote.
     */
    private fun collection(id: Int, name: String) =
        """{"user_collection":{"user_collection_id":$id,"name":"$name","description":"Places to try","num_restaurants":6}}"""

    @Test
    fun theCollectionsLinkListsBothCardsAndATapOpensOne() {
        val page = startThenOpen("zomato://collections?type=featured", mapOf("get_user_collections.json" to
            """{"user_collections_featured_count":2,"user_collections_featured":[${collection(12, "Date night")},${collection(13, "Cafe crawl")}]}"""))
        shown(page, "Date night")
        val card = shown(page, "Cafe crawl")
        // single also fails if the collections call was made more than once.
        assertTrue(api!!.requests.single { it.contains("get_user_collections.json") }.contains("type=featured"))
        // Walks up from the text to the nearest view with a click listener and taps it.
        generateSequence<View>(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(CollectionDetailsActivity::class.java.name, opened.component!!.className)
        // Id 13 belongs to Cafe crawl, so the assertion below proves that the tapped card, not the
        // first one, was opened.
        val data = opened.getBundleExtra("TRIGGER_COLLECTION_DATA_BUNDLE")!!.getSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS") as CollectionBundleDataClass
        assertEquals("13", data.collectionId)
    }

    @Test
    fun theEventsLinkShowsBothEventNames() {
        val page = startThenOpen("zomato://events?ctl_id=88", mapOf("tabbed/event" to """{"data":{"ctl_title":"Weekend","events":{"has_more":0,
            "payload":[{"event_id":1,"title":"Jazz on the Quay"},{"event_id":2,"title":"Night Market"}]}}}"""))
        shown(page, "Jazz on the Quay")
        shown(page, "Night Market")
        // The ctl_id from the link must reach the events call.
        assertTrue(api!!.requests.single { it.contains("tabbed/event") }.contains("ctl_id=88"))
    }

    /** [answers], each held until [release] opens: the page draws its first frame before its answer comes, as on a phone. */
    private fun held(answers: Map<String, String>, release: CountDownLatch) = object : AbstractMap<String, String>() {
        // Built once when the map is made; keys are read without waiting.
        override val entries = answers.entries.map { e -> object : Map.Entry<String, String> {
            override val key = e.key
            // Each read of a value waits up to ten seconds for the latch and then returns the
            // answer even if the latch never opened; once it has opened, reads return at once.
            override val value get() = e.value.also { release.await(10, TimeUnit.SECONDS) }
        } }.toSet()
    }

    @Test
    fun anEditorialPageShowsItsSectionTitle() {
        val answer = CountDownLatch(1)
        val page = startThenOpen("zomato://editorsnotes/5", held(mapOf("editorial_review/5" to """{"editorial_review":{"sections":[
            {"header":{"title":"The kitchen","subtitle":"Where it starts"},"description":"Wood fired."}]}}"""), answer))
        // The answer is still held here, so 100 ms of looper time lets the page lay out without
        // its data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Opens the latch, freeing any read of the answer already waiting on it.
        answer.countDown()
        shown(page, "The kitchen")
        shown(page, "Where it starts")
    }
}
