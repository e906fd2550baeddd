/*
 * Loads home with one tab whose header has a side menu button, opens the drawer from that button,
 * and checks the drawer's rows and what its header's tap does. serve() resets shared state and
 * starts a JDK HttpServer on port 8080 that records each request URI and serves home and the side
 * menu. loadedHome() fakes a GPS fix and goes from Splash to home. openDrawer() taps the button
 * and waits for the drawer to open. Each wait redraws the whole window at a fixed phone size, so
 * the drawer's slide and its list's layout advance along with the main looper.
 */
package com.application.zomato.tabbed.home

import app.home.controls.HomeRepoProvider
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.drawer.DrawerFragment
import com.sun.net.httpserver.HttpServer
import com.zomato.ui.lib.atom.ZIconFontTextView
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The side drawer of home: the header's menu button opens it with the side menu's rows; its header's tap. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * lateinit because HttpServer.create binds the port, and that can fail and be retried in
     * serve().
     */
    private lateinit var server: HttpServer

    @Before
    fun serve() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d")
        // A fresh home repository: screens that earlier tests left open observe the one they had.
        HomeRepoProvider.repository = null
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        // Binding is retried every 200 ms for up to five minutes while a previous server still
        // holds port 8080. After the deadline the BindException is rethrown.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                server = HttpServer.create(InetSocketAddress("localhost", 8080), 0); break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
        // The root context receives every path. requestURI keeps the query string, which the side
        // menu test checks for city_id.
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString())
            // The path excludes the query, so the side menu matches with or without parameters.
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("tabbed/home") -> HOME
                path.endsWith("tabbed/side_menu.json") -> SIDE_MENU
                else -> null
            }
            // Unknown paths get the two bytes of "{}" with a 404.
            val bytes = (body ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length must equal the bytes written next. use() closes the body and ends the
            // exchange.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private val screens = ArrayList<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    @After
    fun stop() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // A delay of 0 stops the server at once, freeing the port for the next test's bind loop.
        server.stop(0)
        // The served home's location stays with the app's location manager: later tests start without one.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
            .set(ZomatoLocationManager, null)
    }

    private fun <T> waitFor(check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; requests: $requests")
    }

    /** Home loaded for the device's location by the start, its tab's header showing. */
    private fun loadedHome(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 12f; time = System.currentTimeMillis()
        })
        val splash = open(Splash::class.java)
        val home = open(HomeActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity })
        // One child, matching the single tab in HOME.
        waitFor { home.binding.bottomNavigationBar.childCount.takeIf { it == 1 } }
        return home
    }

    /** The drawer as the user opens it: the menu button in the tab's header. */
    private fun openDrawer(home: HomeActivity): DrawerFragment {
        // action_1 is waited until shown, because the header's right button from HOME is bound
        // only after the home response arrives.
        waitFor { home.findViewById<View>(R.id.action_1)?.takeIf { it.isShown } }.performClick()
        drawerSettles(home, open = true)
        // The cast throws if the container holds any other fragment, so the test fails early.
        return home.supportFragmentManager.findFragmentById(R.id.menu_frag_container) as DrawerFragment
    }

    /** The screen laid out and drawn at a phone's size: the drawer slides as it draws, its list lays out its rows. */
    private fun drawFrame(home: HomeActivity) =
        home.window.decorView.let { it.measure(PHONE_WIDTH, PHONE_HEIGHT); it.layout(0, 0, 1080, 1920); it.draw(canvas) }

    /**
     * Each round draws a frame before checking, so the drawer's open or close animation progresses
     * while the looper idles. It returns once the state matches open.
     */
    private fun drawerSettles(home: HomeActivity, open: Boolean) =
        waitFor { drawFrame(home); (home.binding.drawerLayout.isDrawerOpen(GravityCompat.START) == open).takeIf { it } }

    /**
     * Depth-first, so texts come back in the order rows appear in the list. The icon-font branch
     * comes before the TextView branch, so those views never reach it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ZIconFontTextView -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMenuButtonOpensTheDrawerWithItsRows() {
        val home = loadedHome()
        val drawer = openDrawer(home)
        // Polls until the last row, "Send feedback", has been laid out, so every row above it is
        // present too.
        val shown = waitFor { drawFrame(home); texts(drawer.binding.rv).takeIf { "Send feedback" in it } }
        // Blank texts such as empty subtitles are filtered out. The action bar item comes first,
        // then the sections with their items and tag, then the bottom section.
        assertEquals(listOf("Bookmarks", "Food orders", "Your orders", "Favourite orders", "Gold membership", "NEW", "Send feedback"),
            shown.filter { it.isNotBlank() })
        // The side menu must have been fetched with a city_id parameter.
        assertTrue(requests.any { it.contains("side_menu.json?city_id=") })
        assertEquals("Asha Rao", drawer.binding.headerBinding.headerTitle.text.toString())
    }

    @Test
    fun tappingTheDrawerHeaderRunsItsAction() {
        val home = loadedHome()
        val drawer = openDrawer(home)
        val header = drawer.binding.headerBinding
        waitFor { header.headerTitle.text.takeIf { it.isNotEmpty() } }
        // Drains the activities home started while loading, so the next read is the one the header
        // tap starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        // The header runs its click action (here the user's profile link) and the drawer closes.
        header.root.performClick()
        val opened = waitFor { shadowOf(home).nextStartedActivity }
        // The intent is resolved through the package manager, since the deep link router is
        // reached by resolution rather than by a component.
        assertEquals(DeepLinkRouter::class.java.name, opened.resolveActivity(app.packageManager).className)
        assertEquals("zomato://profile", opened.dataString)
        drawerSettles(home, open = false)
    }

    /**
     * One 1080 by 1920 bitmap is reused for every frame and created on the first draw.
     */
    private val canvas by lazy { Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) }

    private companion object {
        /**
         * EXACTLY specs fix the window at 1080 by 1920 pixels, matching the layout bounds and the
         * canvas.
         */
        val PHONE_WIDTH = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val PHONE_HEIGHT = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)

        /**
         * The right button's click action opens the side menu. It is the view the test finds as
         * action_1.
         */
        const val HOME = """{"status":"success",
            "header_data":{"right_buttons":[{"code":"e9a9","click_action":{"type":"open_side_menu"}}]},
            "tabs":[{"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]}]}"""

        /**
         * The header has a title, a subtitle and a deep link click action. Sections give the rows
         * the first test expects.
         */
        const val SIDE_MENU = """{"side_menu_data":{
            "action_bar_items":[{"title":{"text":"Bookmarks"},"icon":{"code":"e81d"}}],
            "header_data":{"title":{"text":"Asha Rao"},"subtitle":{"text":"View profile"},
                "click_action":{"type":"deeplink","deeplink":{"url":"zomato://profile"}}},
            "sections":[
                {"title":{"text":"Food orders"},"items":[{"title":{"text":"Your orders"}},{"title":{"text":"Favourite orders"}}]},
                {"title":{"text":"Gold membership"},"tag":{"title":{"text":"NEW"}}}],
            "bottom_sections":[{"title":{"text":"Send feedback"}}]}}"""
    }
}
