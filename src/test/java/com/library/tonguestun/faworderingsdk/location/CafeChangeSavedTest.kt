/*
 * Drives the "Change cafeteria" flow under Robolectric against a MockWebServer on localhost:8080.
 * serve records each request and answers by path suffix, holding users/update on the
 * updateAnswered latch. openHome stores a linked user at qv-b1 and routes the home link into
 * FwHomeActivity, and pickTowerSouth taps through the sheet until the update for qv-b2 is
 * recorded. While that answer is held, a test checks the sheet, the stored building and the home
 * requests, then releases it. close undoes screens newest first, stops the server and clears the
 * location manager's static location.
 */
package com.library.tonguestun.faworderingsdk.location

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bridge.ResponseCache
import app.location.core.LocationController
import app.location.storage.LocationStorage
import app.location2.ZomatoLocationManager
import app.network.ResponseParser
import com.application.zomato.activities.Splash
import com.application.zomato.data.User
import com.application.zomato.privolia.fawcontent.FwHomeActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Food at work's "Change cafeteria": from the home that `zomato://fawhome` opens, a city and another cafe
 * are picked; the sheet stays until `users/update` answers, then the picked building is stored and home asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CafeChangeSavedTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Thread-safe because the dispatcher appends on server threads while the test thread reads;
     * each entry is the path with its query, a space and the body.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /** Opened when the test lets `users/update` answer. */
    private val updateAnswered = CountDownLatch(1)
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Opens the latch in case a test ended before doing so, so no server thread stays blocked
        // in users/update for up to 30 seconds.
        updateAnswered.countDown()
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
        // Resets by reflection the private location field that BaseLocationManager declares, on
        // the shared manager object, so the location set in openHome does not carry into the next
        // test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** Serves the food-at-work answers; `users/update` waits for [updateAnswered] and then gives [updateCode]. */
    private fun serve(updateCode: Int) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before answering, so a held users/update is already visible to
                // pickTowerSouth's wait.
                requests.add(request.path + " " + request.body.readUtf8())
                // encodedPath excludes the query, so page and building_id don't affect the suffix
                // checks.
                val path = request.requestUrl.encodedPath()
                val (code, body) = when {
                    // Only page=1 gets HOME; page=2 or any other page gets "{}".
                    path.endsWith("/food_counters.json") -> 200 to if (request.requestUrl.queryParameter("page") == "1") HOME else "{}"
                    path.endsWith("/places.json") -> 200 to PLACES
                    path.endsWith("/users/details") -> 200 to user("qv-b1", "Tower North")
                    path.endsWith("/users/update") -> {
                        // Waits until the test opens the latch or 30 seconds pass; the result is
                        // ignored, so after a timeout it answers anyway.
                        updateAnswered.await(30, TimeUnit.SECONDS)
                        // The body names qv-b2 whatever the code, so even the 500 answer carries
                        // the new building, which must then not be stored.
                        updateCode to user("qv-b2", "Tower South")
                    }
                    else -> 404 to "{}"
                }
                return MockResponse().setResponseCode(code).addHeader("Content-Type", "application/json").setBody(body)
            }
        }
        // Port 8080 may still be held by an earlier server: retry every 200 ms for up to five
        // minutes, then rethrow the BindException.
        val deadline = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                server.start(InetAddress.getByName("localhost"), 8080); break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
    }

    /** A stored user linked to food at work, at the cafe Tower North (qv-b1), starts the app and opens the home link. */
    private fun openHome() {
        // commit writes synchronously before Splash starts; fw_building_id qv-b1 is what the first
        // home request must name.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7")
            .putString("fw_access_token", "fw-token").putString("fw_client_id", "fw-client").putString("faw_auth_uid", "fw-7")
            .putString("user_linked", "fw_linked").putString("fw_user_current_state", "HOME_SCREEN")
            .putString("fw_city_id", "qv").putString("fw_location_id", "qv-l").putString("fw_building_id", "qv-b1")
            .commit()
        // Cached for 86400 seconds, one day.
        ResponseCache.saveToCache("user_manager_cached_user", ResponseParser.getGson().fromJson("""{"faw_linked":true}""", User::class.java), "UserData", 86400)
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://fawhome").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // Under Robolectric the router's start is only recorded; the test builds the home from
        // that intent itself.
        val next = shadowOf(router).nextStartedActivity
        assertEquals(FwHomeActivity::class.java.name, next.component!!.className)
        screens += Robolectric.buildActivity(FwHomeActivity::class.java, next).setup()
    }

    /**
     * Polls for up to 10 seconds, advancing the main looper 50 ms per round so delayed UI work
     * runs; returns the first non-null result of check, else fails listing the shown texts and the
     * requests.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${texts()}; requests: $requests" }
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of every window (the page's, its sheets' and its pop-ups'). */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    private fun texts() = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }

    /**
     * Exact match after trimming; windows are walked in reversed list order, so a later-added
     * window such as a sheet is searched first.
     */
    private fun shown(text: String) = shownViews().firstOrNull { it is TextView && it.text.toString().trim() == text }

    /** Taps the first clickable view at or above the text [text]: where a finger on it lands. */
    private fun tap(text: String) {
        // Climbs parents to the first clickable view, clicks it, then idles so the click's posted
        // work runs; first throws if none is clickable.
        generateSequence(waitFor("\"$text\"") { shown(text) }) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The home's first-page requests (a new home), each naming the stored building. */
    private fun homeRequests() = requests.filter { "/food_counters.json?page=1&" in it }

    /** From home: "Change cafeteria", the city, then Tower South; the update is sent for qv-b2. */
    private fun pickTowerSouth() {
        openHome()
        waitFor("home for qv-b1") { homeRequests().firstOrNull { "building_id=qv-b1" in it } }
        tap("Change cafeteria")
        // The city row's text; PLACES gives Quayville with no_of_cafes 2.
        tap("Quayville 2 Cafe")
        tap("Tower South")
        // Returns while the update's answer is still held on the latch.
        waitFor("the update") { requests.firstOrNull { "/users/update" in it && "qv-b2" in it } }
    }

    @Test
    fun thePickedCafeIsStoredOnceSavedAndHomeAsksForIt() {
        serve(200)
        pickTowerSouth()
        // Counted while the answer is held, so later home requests can be told apart.
        val homesBefore = homeRequests().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the sheet closed before the answer: ${texts()}", shown("Tower South") != null)
        assertEquals("qv-b1", LocationStorage().loadSavedLocation().building?.id)
        assertEquals(homesBefore, homeRequests().size)

        updateAnswered.countDown()
        // drop skips the first homesBefore requests, so only a later one counts.
        waitFor("home for qv-b2") { homeRequests().drop(homesBefore).firstOrNull { "building_id=qv-b2" in it } }
        assertEquals("qv-b2", LocationStorage().loadSavedLocation().building?.id)
    }

    @Test
    fun aFailedUpdateKeepsTheSheetAndTheStoredCafe() {
        serve(500)
        pickTowerSouth()
        updateAnswered.countDown()
        // Two seconds of looper time to handle the 500 answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("the sheet closed: ${texts()}", shown("Tower South") != null)
        assertEquals("qv-b1", LocationStorage().loadSavedLocation().building?.id)
    }

    private companion object {
        /**
         * Page one of home; the location_prompt's primary button text is what pickTowerSouth taps
         * first.
         */
        const val HOME = """{"data":{"attributes":{"data":[{"type":"SNIPPET_CAFE_INFO","data":{"text":"Tower North, Harbour Park"}}],
            "location_prompt":{"title":{"text":"Lunch from another cafeteria?"},"primary_button":{"text":"Change cafeteria"},
              "secondary_button":{"text":"Not now"}},
            "current_cafe":{"city":{"id":"qv","name":"Quayville"},"location":{"id":"qv-l","name":"Harbour Park"}}}}}"""
        /**
         * Quayville holds one location with buildings qv-b1 and qv-b2; Lakeside has none.
         */
        const val PLACES = """{"data":[{"id":"qv","type":"city","attributes":{"name":"Quayville","no_of_cafes":2,"locations":{"data":[
            {"id":"qv-l","type":"location","attributes":{"name":"Harbour Park","buildings":{"data":[
              {"id":"qv-b1","type":"building","attributes":{"name":"Tower North"}},
              {"id":"qv-b2","type":"building","attributes":{"name":"Tower South"}}]}}}]}}},
            {"id":"lk","type":"city","attributes":{"name":"Lakeside","no_of_cafes":0,"locations":{"data":[]}}}]}"""
        /** The food-at-work user, at the cafe [id] named [name]. */
        fun user(id: String, name: String) = """{"data":{"id":"fw-7","type":"user","attributes":{"name":"Asha","state":"HOME_SCREEN",
            "current_cafe":{"city":{"id":"qv","name":"Quayville"},"location":{"id":"qv-l","name":"Harbour Park"},
              "building":{"id":"$id","name":"$name"}}}}}"""
    }
}
