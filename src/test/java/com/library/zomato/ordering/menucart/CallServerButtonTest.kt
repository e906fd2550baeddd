/*
 * The test drives the dine-out menu from end to end: it puts menu and call-server answers on a
 * local API server, signs in through preferences, sets a device id and a location, and opens the
 * menu through the deep-link router. It then polls the button's text while real time passes and
 * the main looper advances. Swapping the call-server answer mid-test shows that a later poll, not
 * the first load, changes the text. The teardown closes the screens, stops the server and clears
 * the location singleton, so no state leaks into the next test.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.ServerFab
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The dine-out menu's call-server button, from the dine menu link of a table, with the served menu and
 * call-server answers: the button shows the current state's text, and a later poll answer changes it.
 */
@RunWith(RobolectricTestRunner::class)
class CallServerButtonTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each entry in answers maps a request path to a JSON body. The requests it records are
     * printed when a wait times out.
     */
    private val server = LocalApiServer()
    /**
     * Each screen is added as soon as it is built, so teardown can close it even if a later step
     * fails.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Closes the screens in reverse order of opening. runCatching keeps one failed teardown
        // from skipping the others or the server stop.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // Uses reflection to null the zomatoLocation field inherited from BaseLocationManager on
        // the ZomatoLocationManager singleton, removing the location this test set.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Checks the condition, then sleeps 20 ms of real time so background work can progress and
     * advances the main looper 20 ms. It fails after 10 seconds, listing the requests the server
     * received.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The call-server answer in [current] state, polled again every second. */
    private fun callServer(current: String) = """{"poll_config":{"poll_delay":1},"current_state":"$current","states":{
        "inactive":{"title":"Call server"},"active":{"title":"Server is on the way"}}}"""

    @Test
    fun theButtonShowsTheCurrentStateAndALaterPollChangesIt() {
        // Menu answer for restaurant 6620, the same id as in the deep link below, with one visible
        // dish so the menu page has content.
        server.answers["/order/menu.json/6620"] = """{"restaurant":{"id":6620,"name":"Table Co","is_dine_kitchen_open_now":1},
            "cart_category_mapping":[],"menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas",
            "items":[{"item":{"id":"i1","name":"Masala Dosa","price":120.0,"type":"dish","visible":1}}]}}]}}]}"""
        server.answers["/dining/get_call_server_action"] = callServer("inactive")
        // commit() writes synchronously, so the uid 7 and its token are stored before initOrderSdk
        // runs on the next line.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        // The link names restaurant 6620 and table B7. isSourceInApp marks it as opened from
        // inside the app.
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://dine/menu?res_id=6620&table_id=B7").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router does not show the menu itself. It starts MenuCartActivity, and the test
        // builds that activity from the captured Intent.
        val menuPage = shadowOf(router).nextStartedActivity
        assertEquals(MenuCartActivity::class.java.name, menuPage.component!!.className)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, menuPage).also { screens += it }.setup().get()
        // A lambda, so the button's text view is looked up again on every check rather than held
        // from one moment.
        val button = { activity.window.decorView.findViewById<ServerFab>(R.id.serverFab).findViewById<TextView>(com.zomato.ui.android.R.id.fab_button) }
        waitUntil("the button's current state") { button().isShown && button().text.toString() == "Call server" }

        // Only the answer changes here. The text can switch only after the screen polls
        // get_call_server_action again.
        server.answers["/dining/get_call_server_action"] = callServer("active")
        waitUntil("the polled state") { button().text.toString() == "Server is on the way" }
    }
}
