package com.application.zomato.tabbed.home

import app.home.controls.HomeRepoProvider
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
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

/** Home from the start: the device location is asked for, and home is loaded for it. */
@RunWith(RobolectricTestRunner::class)
class HomeLocationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val requests = CopyOnWriteArrayList<String>()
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
            requests.add(exchange.requestURI.toString())
            val body = if (exchange.requestURI.path.endsWith("tabbed/home")) HOME else "{}"
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == HOME) 200 else 404, bytes.size.toLong())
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
    }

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

    @Test
    fun fromSplashHomeLoadsForTheDeviceLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5562; longitude = 77.1; accuracy = 12f; time = System.currentTimeMillis()
        })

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
        assertEquals(LocationSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(requests.none { it.contains("tabbed/home") })
    }

    private companion object {
        const val HOME = """{"status":"success","tabs":[
            {"id":"TAB_TYPE_HOME","track_id":"home","title":"Delivery","subtabs":[{"title":"Delivery","page_type":"PAGE_ORDER"}]},
            {"id":"TAB_TYPE_DINEOUT","track_id":"dineout","title":"Dining Out","subtabs":[{"title":"Dining","page_type":"PAGE_DINE_OUT"}]}]}"""
    }
}
