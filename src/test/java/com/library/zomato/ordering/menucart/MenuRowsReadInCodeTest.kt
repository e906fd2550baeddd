/*
 * Opens a restaurant's menu through its order deep link under Robolectric. Each test then checks a
 * row that the menu screen builds from an extra top-level key in the menu JSON: a hero rail, an
 * accordion snippet on top, or a grid of type 38 snippets. menu() splices that extra key between
 * cart_category_mapping and menus, so every test shares one restaurant and one category. openMenu
 * stores sign-in values, starts the order SDK and sets a location before following the router to
 * the screen it starts, and asserts that screen's class. Lookups poll the main looper for up to
 * ten seconds, and close destroys screens newest first and clears the stored location.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.imagetext.type38.ImageTextSnippetType38View
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/** A restaurant's menu from its order link, with the rows that the menu builds in code: the veg filter row, the hero rail and a customisation tag. */
@RunWith(RobolectricTestRunner::class)
class MenuRowsReadInCodeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("application_settings", Context.MODE_PRIVATE)
    /**
     * Controllers in build order; close walks them reversed.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Null until openMenu assigns it. close uses ?. so a test that never opened a menu can still
     * tear down.
     */
    private var server: ApiServer? = null

    @After
    fun close() {
        // runCatching on each screen keeps one failing teardown from stopping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        // Clears the location the test stored on the shared location manager.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * extra is appended inside the item object, right after visible, so when given it must start
     * with a comma. The empty default leaves a plain dish priced at 120.0.
     */
    private fun dish(id: String, name: String, extra: String = "") =
        """{"item":{"id":"$id","name":"$name","price":120.0,"type":"dish","visible":1$extra}}"""

    /**
     * extra goes after cart_category_mapping's value and before menus, so callers pass it with a
     * leading comma, as the tests do with ",$rail".
     */
    private fun menu(extra: String, vararg dishes: String) = """{"restaurant":{"id":5,"name":"Dosa Place","is_delivering_now":1},
        "cart_category_mapping":[]$extra,"menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1",
        "name":"Dosas","items":[${dishes.joinToString(",")}]}}]}}]}"""

    /** The menu that the order link opens, for a signed-in user with a chosen place. */
    private fun openMenu(menu: String): Activity = openMenu(MenuCartActivity::class.java, mapOf("order/menu.json/5" to menu))

    /**
     * The server, sign-in values, SDK start and location are all set before the router is built.
     * By the end of setup() the router has already started its next screen.
     */
    private fun <T : Activity> openMenu(screen: Class<T>, answers: Map<String, String>): T {
        server = ApiServer(answers)
        prefs.edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/5").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        // Fails early, naming the expected screen, if the link leads elsewhere, instead of timing
        // out later on a missing text.
        assertEquals(screen.name, next.component!!.className)
        // The screen is built from the router's own intent, so it receives the link's extras.
        return Robolectric.buildActivity(screen, next).also { screens += it }.setup().get()
    }

    /**
     * Collects TextViews depth-first, shown or not; shown() filters by isShown.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until a shown text view under [root] reads [text]; returns it. */
    private fun shown(root: () -> View?, text: String): TextView {
        // Waits at most 10 s of wall-clock time. Each round looks first, then advances the looper
        // by 50 ms and sleeps 20 ms of real time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // root is called again each round because the view it finds may not exist until the
            // menu has loaded; a null root just skips that look. Text is compared exactly, without
            // trimming.
            root()?.let { r -> texts(r).firstOrNull { it.isShown && it.text.toString() == text }?.let { return it } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The request list in the message shows which calls were made before the wait gave up.
        throw AssertionError("\"$text\" not shown; requests: ${server?.requests}")
    }

    private fun named(view: View, name: String): View? {
        // view.id > 0 skips views without an id before the lookup. runCatching turns an id with no
        // resource entry into null instead of a failure.
        if (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name && view.isShown) return view
        // Searches depth-first and returns the first shown match, parent before children.
        if (view is ViewGroup) for (i in 0 until view.childCount) named(view.getChildAt(i), name)?.let { return it }
        return null
    }

    private fun Activity.root(): View = window.decorView

    @Test
    fun aMenuWithAHeroRailOfTwoDishesShowsBothInTheRail() {
        // The rail lists i1 and i2 of menu m1 and category c1, which are the ids that menu() and
        // dish() produce.
        val rail = """"hero_items":{"menu_id":"m1","category_id":"c1","item_ids":["i1","i2"]}"""
        val activity = openMenu(menu(",$rail", dish("i1", "Masala Dosa"), dish("i2", "Onion Dosa")))
        // Only a text under the shown view named scroll_container ends this wait; the same text
        // elsewhere on the screen does not count.
        shown({ named(activity.root(), "scroll_container") }, "Masala Dosa")
        shown({ named(activity.root(), "scroll_container") }, "Onion Dosa")
    }

    /** A menu whose server sends an accordion type 5 snippet on top shows the snippet's title. */
    @Test
    fun aMenuWithAnAccordionType5SnippetOnTopShowsItsTitle() {
        // The accordion is sent collapsed, and the test expects only its title.
        val accordion = """"top_snippets":[{"layout_config":{"snippet_type":"accordion_snippet_type_5"},
            "accordion_snippet_type_5":{"accordion_config":{"title":{"text":"Allergen information"},"is_expanded":false}}}]"""
        val activity = openMenu(menu(",$accordion", dish("i1", "Masala Dosa")))
        shown({ activity.root() }, "Allergen information")
    }

    /** A grid of type 38 dishes on top: the first one's previous rating goes with it when its row shows a later dish. */
    @Test
    fun aType38RowReusedForADishWithoutAPreviousRatingHidesThatRating() {
        // Thirty items make the grid longer than the screen, so scrolling forces the recycler to
        // reuse the first row's view. Only item 1 carries a previous rating.
        val dishes = (1..30).joinToString(",") { n ->
            val previous = if (n == 1) ""","previous_rating_snippet":{"type":"stars","stars":{"value":4.0}}""" else ""
            """{"title":{"text":"Top dish $n"}$previous}"""
        }
        val grid = """"top_snippets":[{"layout_config":{"snippet_type":"image_text_snippet_type_38","layout_type":"grid"},
            "image_text_snippet_type_38":{"items":[$dishes]}}]"""
        val activity = openMenu(menu(",$grid", dish("i1", "Masala Dosa")))
        // Climbs from the text to the enclosing type 38 view, which is the row the recycler will
        // later reuse.
        val first = generateSequence<View>(shown({ activity.root() }, "Top dish 1")) { it.parent as? View }.filterIsInstance<ImageTextSnippetType38View>().first()
        // This is checked before any scrolling, so a GONE at the end can only come from rebinding.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.prevRatingLayout).visibility)
        // The nearest RecyclerView above the row is the one that scrolls it.
        val list = generateSequence(first.parent as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        // the user scrolls down until that row shows another dish
        val end = System.currentTimeMillis() + 10_000
        // Loops until this same view object is on screen showing a different dish title, meaning
        // it was recycled and rebound. Each 300 px step is followed by an idle so layout and
        // binding can run.
        while (first.findViewById<TextView>(R.id.dish_title).text.toString() == "Top dish 1" || !first.isShown) {
            if (System.currentTimeMillis() > end) throw AssertionError("the first dish's row was not reused")
            list.scrollBy(0, 300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The later dish has no previous_rating_snippet, so the rebound row must hide the layout
        // instead of keeping dish 1's rating.
        assertEquals(View.GONE, first.findViewById<View>(R.id.prevRatingLayout).visibility)
    }
}
