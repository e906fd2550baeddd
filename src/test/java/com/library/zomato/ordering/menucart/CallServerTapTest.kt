/*
 * A MockWebServer on localhost:8080 answers the dine menu, the call-server state and the waiter
 * request, recording every path with its body. The waiter request is held until the test puts an
 * answer on a queue. The test taps the button, sees the request go out, and checks the text while
 * the answer is still held and after a failure and a success arrive. The teardown releases any
 * held request, shuts down the server and clears the location singleton.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.ServerFab
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
 * A tap on the dine-out menu's call-server button: its `api_call_with_state` action posts the api's
 * request, whose answer is held here until the button has shown the state it moves to.
 */
@RunWith(RobolectricTestRunner::class)
class CallServerTapTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Written from the server's dispatcher thread and read from the test thread, so it is a
     * copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /** The answers to the waiter requests, each given when the test puts it here. */
    private val waiterAnswers = LinkedBlockingQueue<String>()
    /**
     * Serves every request through the dispatcher set in the test.
     */
    private val server = MockWebServer()

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Releases a dispatcher thread still blocked on a waiter request, so shutdown does not
        // wait out its 30-second poll.
        waiterAnswers.add("{}")
        server.shutdown()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        // Same loop as a simple wait, but with a 20-second limit and 50 ms of looper time for each
        // 20 ms of real sleep.
        val deadline = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: $requests" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Tap action: it posts to dining/request_waiter with post_params, a string holding JSON for
     * table C12. It names "active" as the state on success and "failed" as the state on failure.
     */
    private val tap = """{"type":"api_call_with_state","api_call_with_state":{"api":{"url":"dining/request_waiter",
        "post_params":"{\"table_id\":\"C12\"}"},"success_state":"active","failure_state":"failed"}}"""
    /**
     * poll_delay 600 means the state is not polled again during the test, so only the tap changes
     * the text. Only the "inactive" and "failed" states carry the tap action.
     */
    private val callServer = """{"poll_config":{"poll_delay":600},"current_state":"inactive","states":{
        "inactive":{"title":"Ask for a waiter","click_action":$tap},"intermediate":{"title":"Calling a waiter"},
        "active":{"title":"A waiter is on the way"},"failed":{"title":"No waiter free","click_action":$tap}}}"""
    private val menu = """{"restaurant":{"id":6644,"name":"Table Co","is_dine_kitchen_open_now":1},
        "cart_category_mapping":[],"menus":[{"menu":{"id":"m1","name":"Mains","categories":[{"category":{"id":"c1","name":"Dosas",
        "items":[{"item":{"id":"i1","name":"Masala Dosa","price":120.0,"type":"dish","visible":1}}]}}]}}]}"""

    @Test
    fun aTapPostsTheWaiterRequestAndItsAnswerSetsTheButtonsState() {
        // Runs on the server's threads. A waiter request blocks here until the test adds an
        // answer, for at most 30 seconds.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl.encodedPath()
                requests.add(path + " " + request.body.readUtf8())
                val body = when {
                    path.endsWith("/order/menu.json/6644") -> menu
                    path.endsWith("/dining/get_call_server_action") -> callServer
                    path.endsWith("/dining/request_waiter") -> waiterAnswers.poll(30, TimeUnit.SECONDS)
                    else -> null
                }
                // Unknown paths, and a waiter request whose poll timed out and returned null, get
                // a 404 with an empty JSON object.
                return MockResponse().setResponseCode(if (body != null) 200 else 404).setBody(body ?: "{}")
            }
        }
        // Started before the app is set up and the screens open, so the first menu request finds
        // it listening.
        server.start(InetAddress.getByName("localhost"), 8080)
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://dine/menu?res_id=6644&table_id=C12").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(router).nextStartedActivity).also { screens += it }.setup().get()
        val text = { activity.window.decorView.findViewById<ServerFab>(R.id.serverFab).findViewById<TextView>(com.zomato.ui.android.R.id.fab_button) }
        // Walks up from the text view, itself included, to the first clickable view: the one a
        // finger on the text would tap.
        val touch = { generateSequence(text() as View) { it.parent as? View }.first { it.isClickable } }
        val waiterRequests = { requests.filter { it.startsWith("/dining/request_waiter") } }
        waitUntil("the button") { text().isShown && text().text.toString() == "Ask for a waiter" }

        // The request goes out and the text moves to the success state's title while the answer is
        // still held. Only after that does the test send a failure answer.
        touch().performClick()
        waitUntil("the waiter request") { waiterRequests().size == 1 }
        assertEquals("/dining/request_waiter {\"table_id\":\"C12\"}", waiterRequests()[0])
        waitUntil("the active state") { text().text.toString() == "A waiter is on the way" }
        waiterAnswers.add("""{"status":"failed","message":"No waiter free"}""")
        // The failure answer moves the button to the "failed" state, whose title is "No waiter
        // free".
        waitUntil("the failure state") { text().text.toString() == "No waiter free" }

        // The "failed" state carries the same tap action, so a second tap posts a second request.
        touch().performClick()
        waitUntil("the second request") { waiterRequests().size == 2 }
        waitUntil("the active state again") { text().text.toString() == "A waiter is on the way" }
        waiterAnswers.add("""{"status":"success"}""")
        // Gives the success answer two seconds of looper time to be handled. The text must still
        // be the active title afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("A waiter is on the way", text().text.toString())
    }
}
