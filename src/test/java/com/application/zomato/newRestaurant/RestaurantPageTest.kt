package com.application.zomato.newRestaurant

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.R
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
import java.net.BindException
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The restaurant page opened from a restaurant link, with the API server's answers served here:
 * its name and tabs, and its header's share, call and photo.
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
          {"section_type": "RES_INFO", "section_items": [{"type": "RES_HEADER", "title": {"text": "Cafe Lumen"}, "data": {}}]}
         ]}
    """.trimIndent()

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
            val answer = when {
                path.endsWith("restaurant_v2/18/actions") -> restaurant
                else -> "{}"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        // the device's id, which the app's requests carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee")
        ZomatoApp.instance.initOrderSdk()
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
    private fun openPage(): TabbedRestaurantActivity {
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://restaurant/18").putExtra("isSourceInApp", true)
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

    }
}
