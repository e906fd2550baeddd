/*
 * Robolectric tests that open an order page directly, or a collection page through the deep link
 * router, with an ApiServer serving canned JSON by request path, and then check which custom view
 * draws each served row. Before each test, signIn stores a user id and token and puts an empty
 * ZomatoLocation into the location manager; close undoes the location, closes the server and
 * resets the crystal analytics instance. Each test sets server before it opens its page. shown
 * polls the drawn view tree until the wanted text appears, and enclosing walks up from that text
 * to the row's own view type, failing if there is none.
 */
package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location2.ZomatoLocationManager
import app.switcher.TipPillView
import app.ui.rescards.imagetag.ImageTagBottomContainerView
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.atom.ZRoundedImageView
import crystal.tracking.CrystalAnalytics
import org.junit.After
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
import ui.snippet.crystal.type2.CrystalSnippetType2View
import java.time.Duration

/** Served rows whose views the code takes as the app's own widgets: the order page's snippet, a card's image tags, a v2 image text row. */
@RunWith(RobolectricTestRunner::class)
class TypedSnippetRowsTest {


    /**
     * A getter, so every use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller that open builds, kept so close can tear each screen down after the test.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Nullable and closed with a safe call, so close also works when a test fails before assigning
     * it.
     */
    private var server: ApiServer? = null
    /**
     * The private zomatoLocation field of BaseLocationManager, made accessible once; it is written
     * on the ZomatoLocationManager object in signIn and set back to null in close.
     */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @Before
    fun signIn() {
        // commit writes synchronously, so the uid and token are stored before any screen opens and
        // reads them.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        // Reversed so the newest screen, such as the one a route opened, goes down before the one
        // that opened it; runCatching keeps one failing teardown from skipping the rest and the
        // server close.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        CrystalAnalytics.instance = null
        location.set(ZomatoLocationManager, null)
    }

    /**
     * The controller is recorded before setup runs, so even a screen whose creation throws is torn
     * down in close.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    private fun route(link: String): Activity {
        val router = open(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        // The intent the router started; if it started none, next is null and the following line
        // fails the test.
        val next = shadowOf(router).nextStartedActivity
        // Class.forName gives an untyped class, so the cast to an Activity class is suppressed;
        // the target opens with the router's own intent and extras.
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /**
     * Depth first with each parent before its children: a group holding two text views yields the
     * group, then the first text, then the second.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The shown text view that [matches], once the server's answer is drawn. */
    private fun shown(activity: Activity, what: String, matches: (String) -> Boolean = { it == what }): TextView {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs main looper tasks due within the next 50 ms, so posted layout and drawing work
            // takes place between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // isShown needs the view and every ancestor to be visible and attached, so text in a
            // hidden or detached row never matches.
            views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && matches(it.text.toString()) }?.let { return it }
            // The real-time sleep lets work on other threads, such as the server's answer, move on
            // while the looper is paused.
            Thread.sleep(20)
        }
        // After ten seconds of real time the message lists the requests the server got, showing
        // whether the page asked for its answer at all.
        throw AssertionError("\"$what\" not shown; requests: ${server?.requests}")
    }

    /**
     * Starts at view itself, so a view of type T matches itself; first throws when no ancestor is
     * a T, which makes each call an assertion on the row's view type.
     */
    private inline fun <reified T : View> enclosing(view: View): T =
        generateSequence(view) { it.parent as? View }.filterIsInstance<T>().first()

    @Test
    fun theOrderPagesSnippetType2ShowsItsRatingImageAndBothSubtitles() {
        // Keyed by the request path; tab_id matches the tabId extra the page is opened with.
        server = ApiServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"77"},
            "items":[{"type":"crystal_snippet_type_2","crystal_snippet_type_2":{"title":{"text":"How was your order?"},
              "subtitle1":{"text":"Casa Verbena"},"subtitle2":{"text":"Delivered at 8:40 pm"},
              "rating_snippet":{"type":"tag","tag":{"title":{"text":"4.5"}}},
              "bg_image":{"url":"http://localhost:8080/bg.png"},"right_image":{"url":"http://localhost:8080/dish.png"}}}]}}"""))
        val page = open(CrystalActivityV2::class.java,
            Intent(app, CrystalActivityV2::class.java).putExtra("tabId", "77").putExtra("source_tracking", "order_history"))
        // The card is found from subtitle1's text, while the other lookups search the whole page.
        val card = enclosing<CrystalSnippetType2View>(shown(page, "Casa Verbena"))
        shown(page, "Delivered at 8:40 pm")
        shown(page, "4.5")
        // Looked up inside the card, so an image in another row cannot satisfy the check.
        assertTrue(card.findViewById<ZRoundedImageView>(R.id.right_image).isShown)
    }

    @Test
    fun theOrderPagesSnippetType2WithoutTitlesStillShowsItsSubtitle2AndRating() {
        // No title, subtitle1 or images, only subtitle2 and the rating tag.
        server = ApiServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"77"},
            "items":[{"type":"crystal_snippet_type_2","crystal_snippet_type_2":{"subtitle2":{"text":"Delivered at 8:40 pm"},
              "rating_snippet":{"type":"tag","tag":{"title":{"text":"4.5"}}}}}]}}"""))
        val page = open(CrystalActivityV2::class.java,
            Intent(app, CrystalActivityV2::class.java).putExtra("tabId", "77").putExtra("source_tracking", "order_history"))
        enclosing<CrystalSnippetType2View>(shown(page, "Delivered at 8:40 pm"))
        shown(page, "4.5")
    }

    @Test
    fun theOrderPagesRiderTipShowsItsTipPills() {
        // Two tip buttons, whose texts 20 and 30 must each sit inside a TipPillView.
        server = ApiServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"77"},
            "items":[{"type":"rider_tip_snippet","rider_tip_snippet":{"title":{"text":"Tip your delivery partner"},
              "tip_buttons":[{"text":"20","amount":20},{"text":"30","amount":30}]}}]}}"""))
        val page = open(CrystalActivityV2::class.java,
            Intent(app, CrystalActivityV2::class.java).putExtra("tabId", "77").putExtra("source_tracking", "order_history"))
        shown(page, "Tip your delivery partner")
        enclosing<TipPillView>(shown(page, "20"))
        enclosing<TipPillView>(shown(page, "30"))
    }

    @Test
    fun aCollectionsCardShowsItsImageAndTextTags() {
        // One collection item laid out as v2_res_snippet_type_3 with two bottom tags: one with
        // only an image, one with only a title.
        server = ApiServer(mapOf("get_user_collection_details.json" to """{"name":"Date night","num_restaurants":1,"collection_items":[
            {"layout_config":{"snippet_type":"v2_res_snippet_type_3"},"v2_res_snippet_type_3":{"title":{"text":"Olive Bistro"},
              "image":{"url":"http://localhost:8080/olive.png"},
              "image_tag_bottom_container":{"items":[{"image":{"url":"http://localhost:8080/tag.png"}},{"title":{"text":"Flat 20% off"}}]}}}]}"""))
        // Opens through the router, so this also checks that the collection link resolves to a
        // screen.
        val collection = route("zomato://collection/c-9")
        shown(collection, "Olive Bistro")
        val textTag = enclosing<ImageTagBottomContainerView>(shown(collection, "Flat 20% off"))
        // The text tag's parent holds the tags, and the check passes when any of them shows its
        // bottom_container_image.
        val tags = textTag.parent as ViewGroup
        assertTrue((0 until tags.childCount).any { tags.getChildAt(it).findViewById<ZRoundedImageView>(R.id.bottom_container_image).isShown })
    }

    @Test
    fun theOrderPagesImageTextType1GridWithoutASectionCountShowsItsCards() {
        // The grid layout_config gives no section count, and both cards must still be drawn.
        server = ApiServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"77"},
            "items":[{"layout_config":{"snippet_type":"image_text_snippet_type_1","layout_type":"grid"},
              "image_text_snippet_type_1":{"items":[{"title":{"text":"Reorder this"}},{"title":{"text":"Rate the food"}}]}}]}}"""))
        val page = open(CrystalActivityV2::class.java,
            Intent(app, CrystalActivityV2::class.java).putExtra("tabId", "77").putExtra("source_tracking", "order_history"))
        shown(page, "Reorder this")
        shown(page, "Rate the food")
    }
}
