package com.library.zomato.ordering.menucart

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.location.core.LocationController
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Food ordering from a restaurant's menu, with the API server's answers served here: the menu's first step. */
@RunWith(RobolectricTestRunner::class)
class FoodOrderJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /** The requests the app made: "METHOD path?query body". */
    private val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    /** The answer for each path that starts with the key. */
    private val answers = LinkedHashMap<String, String>()

    @Before
    fun serve() {
        // The API server's port (res/values/network.xml); another run on this machine may hold it a while.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
                break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val path = ex.requestURI.path
            requests.add("${ex.requestMethod} ${ex.requestURI} $body")
            val answer = answers.entries.firstOrNull { path.contains(it.key) }?.value
            val bytes = (answer ?: "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() {
        if (::server.isInitialized) server.stop(0)
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: $requests" }
            Thread.sleep(20)
            // Virtual time moves on too, so the views' layout frames run.
            looper.idleFor(Duration.ofMillis(20))
        }
    }

    /** One menu with one category and one dish; the app makes its single tab. */
    private val menu = """{"restaurant":{"id":5,"name":"Dosa Place"},"cart_category_mapping":[],
        "menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas",
        "items":[{"item":{"id":"i1","name":"Masala Dosa","price":120.0}}]}}]}}]}"""

    @Test
    fun theMenuAsksForItsRestaurantsMenuAndShowsItsTab() {
        answers["order/menu.json"] = menu
        // The start's steps before the menu: the order kit has the app's context, a place is chosen.
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val intent = MenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 5) }, 0, null)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        waitUntil("the menu's request") { requests.any { it.startsWith("POST /v2/order/menu.json/5?") && it.contains("address_id=11") } }
        val menuFragment = activity.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
        waitUntil("the menu's tab") { menuFragment.childFragmentManager.fragments.any { it is MenuTabFragment } }
        assertEquals(1, menuFragment.binding.viewPager.adapter!!.count)
        assertEquals(View.VISIBLE, menuFragment.binding.viewPager.visibility)
    }
}
