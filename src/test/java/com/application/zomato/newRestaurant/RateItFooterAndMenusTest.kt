/*
 * Drives a restaurant page the way a signed-in launch does. openPage stores a user, starts the
 * order SDK, sets a location, runs the splash screen, sends the restaurant link through
 * DeepLinkRouter and builds the page that the router starts. Two servers run during each test: a
 * ServedApi that answers the restaurant's actions and menus paths, and a MockWebServer that
 * returns the same image for every path, so the menu JSON can point at reachable URLs. Taps go
 * through tap, which clicks the nearest clickable ancestor and lets the main looper run. close
 * undoes the screens, both servers, the album controller's instance and the location field.
 */
package com.application.zomato.newRestaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location2.ZomatoLocationManager
import app.media.album.AlbumController
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.view.MenuGallery
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import java.time.Duration
import java.util.Base64
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The restaurant page of a stored signed-in user: the action row's "Rate it", a "See all" footer, the
 * Overview's menu images, and the Menu tab's menus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h3000dp")
class RateItFooterAndMenusTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * lateinit because openPage creates it. close checks isInitialized, so a test that fails
     * before then still tears down.
     */
    private lateinit var server: ServedApi
    /**
     * The splash, router and page controllers, destroyed newest first in close.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * BaseLocationManager's private zomatoLocation field, made accessible by reflection. openPage
     * sets it on ZomatoLocationManager and close clears it.
     */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** The menus' page images, a 1x1 PNG each. */
    private val images = MockWebServer().apply {
        // Every path gets the same image, so f1, f2 and b1 differ only in their URLs, and the URLs
        // are what the gallery assertions compare.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().addHeader("Content-Type", "image/png")
                .setBody(Buffer().write(Base64.getDecoder().decode(PNG)))
        }
        // The server is started while the object is built, so the URLs below can take its port.
        start()
    }
    /**
     * f1 and f2 are the Food menu's two pages, and b1 is the Bar menu's only page.
     */
    private val f1 = images.url("/f1.png").toString()
    private val f2 = images.url("/f2.png").toString()
    private val b1 = images.url("/b1.png").toString()

    @After
    fun close() {
        // Teardown runs page, then router, then splash. runCatching lets the rest close if one of
        // them throws.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        if (::server.isInitialized) server.close()
        images.shutdown()
        // Clears a static instance so the next test starts without it.
        AlbumController.instance = null
        // Leaves no location set for the next test.
        locationField.set(ZomatoLocationManager, null)
    }

    /** The launcher start with the stored user, then the restaurant's link through the app's link router. */
    private fun openPage(): TabbedRestaurantActivity {
        // Restaurant id 9601 appears in both paths and matches the link below.
        server = ServedApi(mapOf("restaurant_v2/9601/actions" to restaurant, "restaurant_v2/9601/menus" to menus))
        // commit writes the user synchronously, before the splash starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        // A non-null location is in place before the splash runs.
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        val splash = Robolectric.buildActivity(Splash::class.java).also { screens += it }.setup().get()
        // Waits until the splash has started its next screen; the page itself is reached through
        // the link below instead.
        server.waitFor { shadowOf(splash).nextStartedActivity }
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://restaurant/9601").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router's started intent is used unchanged to build the page, so the page gets
        // whatever extras the link produced.
        val next = server.waitFor { shadowOf(router).nextStartedActivity }
        return Robolectric.buildActivity(TabbedRestaurantActivity::class.java, next).also { screens += it }.setup().get()
    }

    /**
     * Every view under view, with the view itself first, depth first in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The match is on trimmed text, exact and shown, not a contains search, so "Food" does not
     * match a longer label that contains it.
     */
    private fun waitFor(page: Activity, text: String, root: View = page.window.decorView): TextView = server.waitFor {
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text } as TextView?
    }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Half a second of main looper time lets work posted by the click, such as starting the
        // next screen, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The next screen of [type] that was started (the start's and the link's screens may still be queued). */
    private fun started(type: Class<*>): Intent = server.waitFor {
        // Drains the application's queue of started activities until it finds an intent for type.
        // Intents of other types are taken off the queue and lost.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    @Test
    fun rateItWritesAReviewAFooterOpensItsLinkAndAMenuImageOpensTheGallery() {
        val page = openPage()
        tap(waitFor(page, "Rate it"))
        // res_id must be 9601; 0 is what getIntExtra returns when the extra is missing.
        assertEquals(9601, started(WriteReviewActivity::class.java).getIntExtra("res_id", 0))

        tap(waitFor(page, "See all menus"))
        // The footer's deeplink URL must arrive as the data of the next started intent.
        assertEquals(Uri.parse("zomato://restaurant/9602"), server.waitFor { shadowOf(app).nextStartedActivity?.data })

        // the Food menu's image: the gallery holds every menu's pages, at the Food menu's first
        tap(waitFor(page, "Food"))
        val gallery = started(MenuGallery::class.java)
        // All three page URLs, in served order: Food's two and then Bar's one. Position 0 is
        // Food's first page.
        assertArrayEquals(arrayOf(f1, f2, b1), gallery.getStringArrayExtra("photos"))
        assertEquals(0, gallery.getIntExtra("position", -1))
    }

    @Test
    fun theMenuTabShowsTheServedMenusAndAMenusTapOpensIt() {
        val page = openPage()
        // Waits until both served tabs are in the pager before switching.
        server.waitFor { page.pagerAdapter?.takeIf { it.count == 2 } }
        // The bar's second child is the Menu tab, the second entry in tabs.
        page.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).getChildAt(1).performClick()
        // The Menu tab's own menus request must go out before its list can show.
        server.waitFor { server.requests.firstOrNull { it.contains("restaurant_v2/9601/menus") } }
        // The search is limited to the Menu tab fragment's view, so the Overview's Food label is
        // not picked.
        val label = waitFor(page, "Food", server.waitFor { page.pagerAdapter!!.getFragmentAt(1)?.view })
        // the menu's first page image
        val row = generateSequence(label as View) { it.parent as? View }.first { it.id == R.id.container }
        // The first shown RoundedImageView in that row.
        tap(views(row).first { it is com.makeramen.roundedimageview.RoundedImageView && it.isShown })
        val gallery = started(MenuGallery::class.java)
        // Only Food's two pages, since the menus body holds only the Food menu.
        assertArrayEquals(arrayOf(f1, f2), gallery.getStringArrayExtra("photos"))
        assertEquals(0, gallery.getIntExtra("position", -1))
    }

    /**
     * A menu page whose full image and thumbnail share one URL.
     */
    private fun page(url: String) = """{"page": {"url": "$url", "thumb_url": "$url"}}"""

    /**
     * Both served bodies use this, so both screens list a Food menu with the same two pages.
     */
    private val food = """{"label": "Food", "pages": [${page(f1)}, ${page(f2)}]}"""

    /**
     * Two tabs, an info header, an action row holding the review button "Rate it", and an image
     * menu section with Food and Bar plus a footer linking to restaurant 9602.
     */
    private val restaurant = """{"tabs": [{"id": "TAB_TYPE_RES_HOME", "title": "Overview"}, {"id": "TAB_TYPE_RES_IMAGE_MENU", "title": "Menu"}],
        "meta_data": {"name": "Cafe Lumen", "status": "ACTIVE"},
        "sections": [
          {"section_type": "RES_INFO", "section_items": [{"type": "RES_HEADER", "title": {"text": "Cafe Lumen"}, "data": {}}]},
          {"section_type": "RES_USER_ACTION", "section_items": [{"type": "HORIZONTAL_ICON_LIST", "data": [
            {"type": "REVIEW", "data": {"title": {"text": "Rate it"}}}]}]},
          {"section_type": "RES_IMAGE_MENU", "header": {"title": {"text": "Menus"}},
           "section_items": [{"type": "IMAGE_MENU", "data": [$food, {"label": "Bar", "pages": [${page(b1)}]}]}],
           "footer": {"button": {"text": "See all menus", "click_action": {"type": "deeplink", "deeplink": {"url": "zomato://restaurant/9602"}}}}}
        ]}"""

    /** The Menu tab's answer: the Food menu. */
    private val menus = """{"sections": [{"section_type": "RES_IMAGE_MENU", "section_items": [{"type": "IMAGE_MENU", "data": [$food]}]}]}"""

    private companion object {
        /**
         * Base64 of the body that every image request gets back.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
    }
}
