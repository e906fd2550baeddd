/*
 * Robolectric tests that drive the app through DeepLinkRouter into either TabbedRestaurantActivity
 * or ResMenuCartActivity, against a ServedApi that answers request paths with the JSON bodies held
 * in the fields. They check what the Reviews tab shows, and which requests and screen starts
 * follow taps. Each test opens one page through openMenuPage or openRestaurantReviews, and both of
 * these assign server. close then tears down every controller in screens in reverse order, closes
 * server and clears the stored location on ZomatoLocationManager. Views are found by walking the
 * window's view tree for shown TextViews. Taps go to the nearest clickable view, after which the
 * main looper runs until idle.
 */
package com.application.zomato.newRestaurant.obp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.review.display.view.ReviewsSearchActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The restaurant's Reviews tab: the header rows of its first page, and (on the menu page) the tags picked in review search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReviewsTabHeaderAndSearchTagsTest {

    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned only by the two open helpers; close reads it, so every test must call one of them
     * first.
     */
    private lateinit var server: ServedApi
    /**
     * Every controller a helper or test builds, in build order; close walks it reversed so the
     * last screen opened is destroyed first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Restaurant 8830 with one visible dish; served for the menu path and also embedded through a
     * string template as the MENU tab's menu in orp.
     */
    private val menu = """{"restaurant":{"id":8830,"name":"Bowl Co","is_delivering_now":1},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Bowls","items":[
          {"item":{"id":"i1","name":"Paneer Tikka","price":180.0,"type":"dish","visible":1}}]}}]}}]}"""

    /**
     * Two tabs, MENU selected and REVIEWS second, then the share title and url and the SHARE and
     * BOOKMARK buttons in that order; the share test strips the review tab by exact text
     * replacement, so that substring must stay byte for byte as written here.
     */
    private val orp = """{"tabs_meta_data":{"tabs":[
        {"id":"menu","type":"menu","title":{"text":"MENU"},"is_selected":true,"menu":$menu},{"id":"review","title":{"text":"REVIEWS"}}]},
        "meta_data":{"name":"Bowl Co","share":{"title":"Bowl Co","url":"https://example.org/r/8830"}},
        "navigation_actions":{"buttons":[{"type":"SHARE","data":{"title":{"text":"Share"}}},
          {"type":"BOOKMARK","data":{"is_enabled":1,"bookmarked":false,"title":{"text":"Bookmark"}}}]}}"""

    /**
     * Restaurant 18's page with exactly two tabs, Reviews second; openRestaurantReviews waits for
     * a pager count of 2 and then clicks the bar's second child.
     */
    private val restaurant = """{"tabs": [{"id": "TAB_TYPE_RES_HOME", "title": "Overview"}, {"id": "TAB_TYPE_RES_REVIEW", "title": "Reviews"}],
        "meta_data": {"name": "Cafe Lumen", "status": "ACTIVE"},
        "sections": [{"section_type": "RES_INFO", "section_items": [{"type": "RES_HEADER", "title": {"text": "Cafe Lumen"}, "data": {}}]}]}"""

    /** The first page of reviews: the tag pills that head it. */
    private val reviews = """{"results":[],"has_more":false,"page_sections":[{"type":"TAGS_PILLS","title":{"text":"Read about"},
        "data":[{"text":"Biryani","id":3,"post_key":"dish_3"},{"text":"Ambience","id":5,"post_key":"amb_5"}]}]}"""

    @After
    fun close() {
        // runCatching per controller, so one that cannot pause or stop does not keep the rest, or
        // the server, from being closed.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        // Reflection sets the private zomatoLocation field on the ZomatoLocationManager instance
        // back to null, undoing what openRestaurantReviews sets, so the value does not carry into
        // the next test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order; a root with
     * children A (holding A1) and B gives root, A, A1, B.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Matches the trimmed text exactly and only among shown views; null when nothing matches,
     * which waitFor blocks use to keep waiting.
     */
    private fun shown(activity: Activity, text: String): TextView? =
        views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text } as TextView?

    private fun tap(view: View) {
        // Starts at the view itself and climbs parents to the first clickable one; throws
        // NoSuchElementException if none up to the root is clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Runs the work the click posted to the main looper before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A stored signed-in user starts the app and opens the restaurant's order link, with ordering from the restaurant page on. */
    private fun openMenuPage(page: String = orp): ResMenuCartActivity {
        // Paths for restaurant 8830's menu, its page (the default orp or a test's variant), the
        // reviews list and the bookmark call.
        server = ServedApi(mapOf("/order/menu.json/8830" to menu, "/restaurant_orp/8830" to page, "search/reviews.json" to reviews,
            "zomarks/create_bookmark" to """{"status":"success"}"""))
        // commit writes synchronously, so the signed-in user and the is_orp_enabled flag are
        // stored before Splash is built.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").putBoolean("is_orp_enabled", true).commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        // Advances the main looper's clock by one second so delayed work Splash posted runs before
        // the link is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/8830").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router's next started intent is taken from its shadow and used to build the menu
        // page, so the page gets exactly what the router produced.
        val next = shadowOf(router).nextStartedActivity
        return Robolectric.buildActivity(ResMenuCartActivity::class.java, next).also { screens += it }.setup().get()
    }

    /** A stored signed-in user opens the restaurant's link and its Reviews tab. */
    private fun openRestaurantReviews(): TabbedRestaurantActivity {
        // No ServedApi entry is given for the menu paths here, only restaurant 18's page and the
        // reviews list.
        server = ServedApi(mapOf("restaurant_v2/18/actions" to restaurant, "search/reviews.json" to reviews))
        // Same reflective field as in close, set to an empty ZomatoLocation instead of null before
        // the order SDK is initialised.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, ZomatoLocation())
        ZomatoApp.instance.initOrderSdk()
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://restaurant/18").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val page = Robolectric.buildActivity(TabbedRestaurantActivity::class.java, shadowOf(router).nextStartedActivity)
            .also { screens += it }.setup().get()
        // the Reviews tab
        server.waitFor { page.pagerAdapter?.takeIf { it.count == 2 } }
        // Child 1 is the second tab, matching the reviews tab's place in the served restaurant
        // JSON; the line before waits until the pager has both tabs.
        page.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).getChildAt(1).performClick()
        return page
    }

    @Test
    fun theReviewsTabShowsItsHeaderRows() {
        // Both pills come from the served first page of reviews, in the TAGS_PILLS section.
        val page = openRestaurantReviews()
        // the first page's header rows: its tag pills
        server.waitFor { shown(page, "Biryani") }
        server.waitFor { shown(page, "Ambience") }
    }

    @Test
    fun aPillShowsOnceAndItsTapOpensThisRestaurantsReviewsForThatTagAlone() {
        val page = openRestaurantReviews()
        val pill = server.waitFor { shown(page, "Biryani") }
        // Exactly one shown TextView reads the pill's text, so the pill is not rendered twice.
        assertEquals(1, views(page.window.decorView).count { it is TextView && it.isShown && it.text.toString().trim() == "Biryani" })
        // Drains the app's queue of started activities so the read after the tap sees only what
        // the pill started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(pill)
        val reviews = shadowOf(app).nextStartedActivity
        assertEquals(ReviewDisplayActivity::class.java.name, reviews.component!!.className)
        // The tap started exactly one screen.
        assertNull(shadowOf(app).nextStartedActivity)
        // Building the started screen lets it make its own request, which the next line waits for.
        screens += Robolectric.buildActivity(ReviewDisplayActivity::class.java, reviews).setup()
        // tag_ids=3 is the Biryani pill's id in the served reviews JSON.
        val asked = server.waitFor { server.requests.lastOrNull { it.contains("search/reviews.json") && it.contains("tag_ids=3") } }
        // The message on failure is the request itself; res_id=18 ties the list to the restaurant
        // that was opened.
        assertTrue(asked, asked.contains("res_id=18"))
    }

    @Test
    fun theMenuPagesReviewsTabShowsItsHeaderRowsAndTheMenuTabDoesNot() {
        val page = openMenuPage()
        // The REVIEWS label is a tab title from orp; tapping it loads the reviews list and its
        // pills.
        tap(server.waitFor { shown(page, "REVIEWS") })
        server.waitFor { shown(page, "Biryani") }
        tap(shown(page, "MENU")!!)
        // After going back to MENU, one second of looper time lets the switch settle; the check
        // that follows looks only under the menu view, where no Biryani pill may be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the MENU tab's own list
        assertNull(views(page.binding!!.menuView!!).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Biryani" })
    }

    @Test
    fun theMenuPagesShareOpensTheShareSheetAndItsBookmarkPostsThisRestaurant() {
        // a menu-only page: no Reviews tab
        val page = openMenuPage(orp.replace(""",{"id":"review","title":{"text":"REVIEWS"}}""", ""))
        // The action row counts as ready once its first button is shown.
        val row = server.waitFor { page.binding?.actionRow?.takeIf { it.firstButton.root.isShown } }
        // Drains earlier starts so later reads belong to this test's taps.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The first button corresponds to SHARE, the first entry in navigation_actions.
        tap(row.firstButton.root)
        // The share sheet is started for a result from the page, as a chooser intent.
        val chooser = server.waitFor { shadowOf(page).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The shared text is the meta_data share title, two spaces, then the share url.
        assertEquals("Bowl Co  https://example.org/r/8830", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The second button corresponds to BOOKMARK.
        tap(row.secondButton.root)
        // The path before any query string must end with the bookmark path served above.
        val bookmark = server.waitFor { server.requests.firstOrNull { it.substringBefore("?").endsWith("zomarks/create_bookmark") } }
        // The part after the first space is split on ampersands, and one field must be exactly
        // res_id=8830.
        assertTrue(bookmark, bookmark.substringAfter(" ").split("&").contains("res_id=8830"))
    }

    @Test
    fun tagsPickedInReviewSearchFilterTheMenuPagesReviews() {
        val page = openMenuPage()
        tap(server.waitFor { shown(page, "REVIEWS") })
        // The first reviews request must have gone out before the search bar is looked for.
        server.waitFor { server.requests.firstOrNull { it.contains("search/reviews.json") } }

        // review search, where the user picks a tag
        tap(server.waitFor { page.findViewById<View>(R.id.review_display_search_bar)?.takeIf { it.isShown }?.findViewById<View>(R.id.edittext) })
        // the host's queue of screens started for a result may still hold the start's and the link's: the search's
        val search = generateSequence { shadowOf(page).nextStartedActivityForResult }
            .first { it.intent.component!!.className == ReviewsSearchActivity::class.java.name }
        // A tag equal to the Biryani pill's text, id and post key, passed back as if picked in
        // search.
        val picked = arrayListOf(SearchableTag().apply { text = "Biryani"; tagId = 3; postKey = "dish_3" })
        // The result reaches the page for the recorded search start, with the tags under
        // key_selected_tags.
        shadowOf(page).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("key_selected_tags", picked))
        // the list is asked for again, for the picked tag
        server.waitFor { server.requests.firstOrNull { it.contains("search/reviews.json") && it.contains("tag_ids=3") } }
    }
}
