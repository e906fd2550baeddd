package com.application.zomato.tabbed.home

import app.home.controls.HomeRepoProvider
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.location2.ZomatoLocationManager
import app.network.NetworkHeaders
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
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

/** Home from the start (or a link): the device location is asked for, home is loaded for it, and a place picked in its header becomes the app's. */
@RunWith(RobolectricTestRunner::class)
class HomeLocationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val requests = CopyOnWriteArrayList<String>()
    /** Each request with the city id that its headers carry. */
    private val cityIds = CopyOnWriteArrayList<Pair<String, String?>>()
    private lateinit var server: HttpServer

    /** The API server's part: two tabs for `tabbed/home`, nothing else. */
    @Before
    fun serve() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d")
        // A fresh home repository: screens that earlier tests left open observe the one they had.
        HomeRepoProvider.repository = null
        // The port may still be held by a server that another test (or process) is closing.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                server = HttpServer.create(InetSocketAddress("localhost", 8080), 0); break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            requests.add(uri)
            cityIds.add(uri to exchange.requestHeaders.getFirst("X-City-Id"))
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("tabbed/home") -> if (uri.contains("entity_id=77")) PICKED_HOME else HOME
                path.endsWith("tabbed/location_search.json") -> SEARCH
                else -> null
            }
            val bytes = (body ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** The screens each test opened; closed after it, so none keeps observing the app's home repository. */
    private val screens = ArrayList<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    @After
    fun stop() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop(0)
        locationField.set(ZomatoLocationManager, null)
        // The order kit, as a Splash of this test set it up, is no part of the next test's start.
        OrderSDK.instance = null
    }

    /** The app's location, held by the one location manager (it outlives a test). */
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** Splash (a stored user) opens home; returns home created from Splash's intent. */
    private fun homeFromSplash(): HomeActivity {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        val splash = open(Splash::class.java)
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return open(HomeActivity::class.java, intent)
    }

    private fun <T> waitFor(seconds: Long = 10, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; requests: $requests")
    }

    /** The device has a fix. */
    private fun deviceFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5562; longitude = 77.1; accuracy = 12f; time = System.currentTimeMillis()
        })
    }

    @Test
    fun fromSplashHomeLoadsForTheDeviceLocation() {
        deviceFix()
        val home = homeFromSplash()
        val bar: BottomNavigationBar = home.binding.bottomNavigationBar
        waitFor { bar.childCount.takeIf { it == 2 } }
        // Home asks for the device's fix (the start's other requests go to their own paths).
        val homeRequests = requests.filter { java.net.URI(it).path.endsWith("tabbed/home") }
        assertTrue(requests.toString(), homeRequests.isNotEmpty())
        homeRequests.forEach { assertTrue(it, it.contains("lat=28.5562") && it.contains("lon=77.1")) }
        assertEquals(2, home.binding.tabsViewPager.adapter!!.count)
        assertEquals(listOf("Delivery", "Dining Out"),
            (0 until 2).map { (bar.getChildAt(it) as BottomNavigationBar.TabItemView).textView.text.toString() })

    }

    @Test
    fun withNoLocationHomeShowsTheFirstLocationPage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        val home = open(HomeActivity::class.java)
        waitFor { home.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeLocationFragment }
        // The page opens the location search, where the user picks one.
        assertEquals(ConsumerLocationSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(requests.none { it.contains("tabbed/home") })
    }

    @Test
    fun aPlacePickedFromHomesHeaderBecomesTheAppsLocation() {
        deviceFix()
        val home = homeFromSplash()
        waitFor { home.binding.bottomNavigationBar.childCount.takeIf { it == 2 } }
        // The header: the location snippet in the tab's snippet container (both are named location_container).
        val header = waitFor {
            (home.findViewById<ViewGroup>(R.id.location_container).getChildAt(0) as? ViewGroup)?.findViewById<View>(R.id.location_container)
        }
        header.performClick()
        val search = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.component?.className == ConsumerLocationSearchActivity::class.java.name }
        assertEquals(17011, search.requestCode)
        val picker = open(ConsumerLocationSearchActivity::class.java, search.intent)
        picker.findViewById<EditText>(R.id.edittext).setText("Kora")
        val found = ArrayList<View>()
        waitFor {
            picker.window.decorView.findViewsWithText(found, "Koramangala", View.FIND_VIEWS_WITH_TEXT)
            found.firstOrNull()
        }
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The pick is the app's: home is asked for the place and shows its answer, its header names the place.
        waitFor { requests.firstOrNull { it.contains("tabbed/home") && it.contains("entity_id=77") } }
        waitFor { picker.isFinishing.takeIf { it } }
        shadowOf(home).receiveResult(search.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor { home.binding.bottomNavigationBar.childCount.takeIf { it == 1 } }
        waitFor { home.findViewById<TextView>(R.id.location_title)?.takeIf { it.text.toString() == "Koramangala" } }
        // The headers that the app's requests carry name its city from now on.
        assertEquals("4", NetworkHeaders.buildHeaders("Zomato")!!["X-City-Id"])
    }

    @Test
    fun aLinkStartsHomeWithNoSplashAndHomeShowsItsServedTabs() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42)
            .putString("access_token", "token").putString("cached_zomato_location", PLACE).commit()
        val router = open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home")))
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == HomeActivity::class.java.name }
        assertTrue(router.isFinishing)
        val home = open(HomeActivity::class.java, intent)
        // Home loads for the saved place and shows the served tab.
        val bar = home.binding.bottomNavigationBar
        waitFor { bar.childCount.takeIf { it == 1 } }
        assertEquals("Delivery", (bar.getChildAt(0) as BottomNavigationBar.TabItemView).textView.text.toString())
        assertTrue(requests.any { it.contains("tabbed/home") && it.contains("entity_id=77") })
    }

    private companion object {
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}"""
        const val PLACE = """{"entity_id":77,"entity_type":"subzone","entity_name":"Koramangala","display_title":"Koramangala",
            "display_subtitle":"Bengaluru","entity_latitude":12.93,"entity_longitude":77.62,"location_id":31,"city":{"id":4,"name":"Bengaluru"}}"""
        const val SEARCH = """{"status":"success","location_suggestions":[{"title":"India","location_suggestions":[$PLACE]}]}"""
        const val PICKED_HOME = """{"status":"success","location":$PLACE,"tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]}]}"""
    }
}
