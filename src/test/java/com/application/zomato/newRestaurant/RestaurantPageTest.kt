package com.application.zomato.newRestaurant

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ActionRowBinding
import app.location2.ZomatoLocationManager
import com.application.zomato.R
import com.application.zomato.activities.ReportError
import com.application.zomato.app.ZomatoApp
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.BindException
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadPoolExecutor

/**
 * The restaurant page opened from a restaurant link, with the API server's answers served here:
 * its name and tabs, and its header's share, call, photo and bookmark.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
    private lateinit var server: HttpServer
    /** Each request the server got: its path and query, then its body. */
    private val requests = CopyOnWriteArrayList<String>()

    private val restaurant = """
        {"tabs": [{"id": "TAB_TYPE_RES_HOME", "title": "Overview"}, {"id": "TAB_TYPE_RES_REVIEW", "title": "Reviews"}],
         "meta_data": {"name": "Cafe Lumen", "status": "ACTIVE", "share": {"title": "Cafe Lumen", "url": "https://example.org/r/18"}},
         "sections": [
          {"section_type": "RES_OBP", "section_items": [{"type": "CAROUSEL", "data": {"items": [
            {"type": "clickable_photo", "clickable_photo": {"photo_id": "p1", "url": "http://localhost:8080/p1.jpg"}},
            {"type": "clickable_photo", "clickable_photo": {"photo_id": "p2", "url": "http://localhost:8080/p2.jpg"}}]}}]},
          {"section_type": "RES_INFO", "section_items": [{"type": "RES_HEADER", "title": {"text": "Cafe Lumen"}, "data": {}}]},
          {"section_type": "RES_USER_ACTION", "section_items": [{"type": "HORIZONTAL_ICON_LIST", "data": [
            {"type": "BOOKMARK", "data": {"is_enabled": 1, "count": 4, "bookmarked": false, "title": {"text": "Bookmark"}}},
            {"type": "REPORT", "data": {"title": {"text": "Report"}}}]}]}
         ]}
    """.trimIndent()

    private val activeOrder = """{"section_type": "RES_ORDER", "section_items": [{"type": "ORDER_ITEM_ACTION_ACTIVE",
        "title": {"text": "Your order is on its way"}, "subtitle": {"text": "Arriving in 20 minutes"},
        "data": {"action_button": {"text": "Track order", "suffix_icon": {"code": "e90a"}}}}]}"""

    private val events = """{"section_type": "RES_EVENTS", "section_items": [
        {"type": "TITLE_TAGS_DATE_IMAGE", "data": {"title": {"text": "Jazz Night"}}},
        {"type": "TITLE_TAGS_DATE_IMAGE", "data": {"title": {"text": "Quiz Night"}}},
        {"type": "TITLE_TAGS_DATE_IMAGE", "data": {"title": {"text": "Wine Tasting"}}}]}"""

    private val timings = """{"timing_desc": {"text": "Open now"},
        "custom_timings": {"opening_hours": [{"days": "Mon-Sun", "timing": "9am - 11pm"}]}}"""

    @Before
    fun serve() {
        // the port is the app's server setting; another run on this machine may hold it for a while
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
                break
            } catch (busy: BindException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(200)
            }
        }
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests.add(exchange.requestURI.toString() + "\n" + body)
            val path = exchange.requestURI.path
            // the server knows only the restaurant's page and its bookmark
            val answer = when {
                path.endsWith("restaurant_v2/18/actions") -> restaurant
                // restaurant 19's page also holds the user's active order
                path.endsWith("restaurant_v2/19/actions") -> restaurant.replace("\"sections\": [", "\"sections\": [$activeOrder,")
                // restaurant 20's page lists three events
                path.endsWith("restaurant_v2/20/actions") -> restaurant.replace("\"sections\": [", "\"sections\": [$events,")
                // restaurant 21's bookmark button comes with no bookmarked state and no count
                path.endsWith("restaurant_v2/21/actions") -> restaurant.replace("\"count\": 4, \"bookmarked\": false", "\"count\": null, \"bookmarked\": null")
                // restaurant 22's header has its timings line, which opens its opening hours
                path.endsWith("restaurant_v2/22/actions") -> restaurant.replace("\"data\": {}}]}", "\"data\": $timings}]}")
                // restaurant 23 has five photos, of which the page sends the first two
                path.endsWith("restaurant_v2/23/actions") -> restaurant.replace("\"meta_data\": {", "\"meta_data\": {\"photos_meta\": {\"all\": {\"total_photo_count\": 5}}, ")
                path.endsWith("zomarks/create_bookmark") || path.endsWith("zomarks/delete_bookmark") -> """{"status": "success"}"""
                else -> ""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer.isEmpty()) 404 else 200, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        // the device's id, which the app's requests carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee")
        ZomatoApp.instance.initOrderSdk()
        // a signed-in user, as the app stores one
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
    }

    @After
    fun stop() {
        if (::server.isInitialized) server.stop(0)
        locationField.set(ZomatoLocationManager, null)
    }

    /** Lets the main looper run (and its clock move) until [done], for at most ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Opens the restaurant link through the deep link router, and the page it starts once loaded. */
    private fun openPage(id: Int = 18, query: String = ""): TabbedRestaurantActivity {
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://restaurant/$id$query").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(TabbedRestaurantActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(TabbedRestaurantActivity::class.java, next).setup().get()
        idleUntil { home(activity)?.binding?.titleText?.text?.isNotEmpty() == true }
        return activity
    }

    private fun home(activity: TabbedRestaurantActivity) = activity.pagerAdapter?.getFragmentAt(0) as? RestaurantFragment

    @Test
    fun aRestaurantLinkOpensThePageWithTheRestaurantsNameAndTabs() {
        val activity = openPage()
        assertTrue(requests.any { it.contains("restaurant_v2/18/actions") })
        val home = home(activity)!!
        assertEquals("Cafe Lumen", home.binding!!.titleText.text.toString())
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(2, activity.pagerAdapter!!.count)
    }

    @Test
    fun aRestaurantLinkWithAMalformedEscapeInItsQueryStillOpensThePage() {
        // the link's query decodes to "ref=50%zz", which is no valid escape
        val activity = openPage(query = "?ref=50%25zz")
        assertEquals("Cafe Lumen", home(activity)!!.binding!!.titleText.text.toString())
    }

    @Test
    fun theHeadersShareCallAndPhotoDoWhatWasTapped() {
        val activity = openPage()
        val header = home(activity)!!.binding!!

        // share: the share sheet with the restaurant's title and link
        header.menuIcon.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Cafe Lumen  https://example.org/r/18", shared.getStringExtra(Intent.EXTRA_TEXT))

        // call: the header row's call button opens the page's call panel
        val list = header.videoContainer as RecyclerView
        val callButton = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.callButton) }.first()
        callButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("CALL_FRAGMENT_POPUP")
        assertNotNull(panel)
        assertEquals(activity.findViewById<View>(R.id.callPopup), panel!!.requireView().parent)

        // photo: the gallery opens on the tapped header photo (the second), with the header's photos
        val photos = header.photosContainer.pager
        assertEquals(2, photos.adapter!!.count)
        photos.getChildAt(1).findViewById<View>(R.id.item_restaurant_page_image_view).performClick()
        val galleryIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ZGallery::class.java.name, galleryIntent.component!!.className)
        val gallery = Robolectric.buildActivity(ZGallery::class.java, galleryIntent).setup().get()
        assertEquals(listOf("p1", "p2"), gallery.photos.map { it.id })
        assertEquals(1, gallery.viewPager.currentItem)

        // bookmark: the header's bookmark button (the restaurant is not bookmarked) asks the server to
        // bookmark this restaurant, and shows it bookmarked once the server agrees
        val bookmarkIcon = header.shareIcon!!
        assertEquals(app.getString(R.string.ui_item_fav), bookmarkIcon.text.toString())
        bookmarkIcon.performClick()
        val bookmarks = { requests.filter { it.substringBefore("?").endsWith("/zomarks/create_bookmark") } }
        // the request goes out from the app's background pool, which hands the answer to the main looper
        idleUntil { bookmarks().isNotEmpty() && (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).activeCount == 0 }
        assertEquals(1, bookmarks().size)
        assertTrue(bookmarks()[0], bookmarks()[0].substringAfter("\n").split("&").contains("res_id=18"))
        assertEquals(app.getString(R.string.ui_item_fav_done), bookmarkIcon.text.toString())
    }

    /** Paging the header past its loaded photos (two of five) keeps the page and asks the server for the next photos. */
    @Test
    fun theHeadersNextArrowPastTheLoadedPhotosAsksForTheNextPhotos() {
        val activity = openPage(23)
        val photos = home(activity)!!.binding!!.photosContainer
        assertEquals(5, photos.pager.adapter!!.count)
        // the right arrow moves to the second photo, which brings up the third, not yet loaded, page
        photos.rightIcon.performClick()
        val fetches = { requests.filter { it.substringBefore("?").endsWith("/restaurant/23/categoryphotos") } }
        idleUntil { fetches().isNotEmpty() }
        assertEquals(1, photos.pager.currentItem)
        assertEquals(1, fetches().size)
        val query = fetches()[0].substringBefore("\n").substringAfter("?").split("&")
        assertTrue(fetches()[0], query.containsAll(listOf("offset=2", "limit=3", "category=all")))
        assertEquals("Cafe Lumen", home(activity)!!.binding!!.titleText.text.toString())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun theActionRowsReportOpensTheErrorFormForTheRestaurant() {
        val activity = openPage()
        val list = home(activity)!!.binding!!.videoContainer as RecyclerView
        val row = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ActionRowBinding }.first()
        // the row's second button is the served report button
        row.secondButton.root.performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportError::class.java.name, report.component!!.className)
        assertEquals(18, report.getIntExtra("res_id", 0))
    }

    @Test
    fun aRestaurantWithAnActiveOrderShowsTheOrdersCard() {
        val activity = openPage(19)
        val list = home(activity)!!.binding!!.videoContainer as RecyclerView
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<View>(R.id.actionButton) as? TextView)?.text?.toString() == "Track order" }
        assertEquals("Your order is on its way", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Arriving in 20 minutes", card.findViewById<TextView>(R.id.subtitle).text.toString())
    }

    /** A restaurant with three events shows only the first two on its page. */
    @Test
    fun aRestaurantsEventsSectionShowsTwoEvents() {
        val activity = openPage(20)
        val list = home(activity)!!.binding!!.videoContainer as RecyclerView
        // the event rows are the ones with a date line under the title
        val events = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.timings) != null }
        assertEquals(listOf("Jazz Night", "Quiz Night"), events.map { it.findViewById<TextView>(R.id.title).text.toString() })
    }

    /** A bookmark button served with no bookmarked state (and no count): its tap still asks the server to toggle the bookmark. */
    @Test
    fun theActionRowsBookmarkWithNoServedStateStillSendsTheToggle() {
        val activity = openPage(21)
        val list = home(activity)!!.binding!!.videoContainer as RecyclerView
        val row = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ActionRowBinding }.first()
        // the row's first button is the served bookmark button
        row.firstButton.root.performClick()
        val toggles = { requests.filter { it.substringBefore("?").contains("/zomarks/") } }
        idleUntil { toggles().isNotEmpty() && (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).activeCount == 0 }
        assertEquals(1, toggles().size)
        assertTrue(toggles()[0], toggles()[0].substringAfter("\n").split("&").contains("res_id=21"))
    }

    /** The rating bar that the Reviews tab hides shows again on the Overview tab. */
    @Test
    fun theRatingBarHiddenOnTheReviewsTabShowsAgainOnOverview() {
        val activity = openPage()
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        // the bar selects its first tab a moment after it is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rating = activity.findViewById<View>(R.id.ratingParentLL)
        bar.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, rating.visibility)
        bar.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, rating.visibility)
    }

    /** The header's timings line opens the opening hours in a popup centred on the screen. */
    @Test
    fun theHeadersTimingsOpenACentredPopup() {
        val activity = openPage(22)
        val list = home(activity)!!.binding!!.videoContainer as RecyclerView
        val line = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.restarurantTimings) }.first()
        val text = line.text as Spanned
        assertTrue(text.toString(), text.startsWith("Open now"))
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(line)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        val gravity = popup.window!!.attributes.gravity
        assertEquals(Gravity.CENTER_HORIZONTAL, gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertEquals(Gravity.CENTER_VERTICAL, gravity and Gravity.VERTICAL_GRAVITY_MASK)
        popup.dismiss()
    }
}
