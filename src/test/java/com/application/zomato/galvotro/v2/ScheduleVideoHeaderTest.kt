/*
 * Opens the event schedule the way a launch does: Splash first, then a reported location, then the
 * event_schedule deep link through DeepLinkRouter, and finally the schedule activity built from
 * the intent the router started. A LocalApiServer answers galvotro/event-schedule/12 with a header
 * carrying video_data. The tests check that the header container ends up holding one child with a
 * shown PlayerView, and still one child after the screen is recreated mid-load. waitFor is the
 * shared poll, failing after ten seconds with the requests the server saw, and close undoes
 * per-test state: screens newest first, the server, the update manager and the location.
 */
package com.application.zomato.galvotro.v2

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.galvotro.R
import com.application.zomato.login.LocalApiServer
import com.application.zomato.routers.DeepLinkRouter
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Zomaland schedule, from the launcher start and the event's schedule link. */
@RunWith(RobolectricTestRunner::class)
class ScheduleVideoHeaderTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Made fresh before each test and stopped in close.
     */
    private lateinit var server: LocalApiServer
    /**
     * Every controller built in a test, in building order, for close to destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * The update manager as it was when the test instance was made; close puts it back because one
     * test replaces it.
     */
    private val updates = InAppUpdateHelperImpl.appUpdateManager

    @Before
    fun serve() {
        server = LocalApiServer()
    }

    @After
    fun close() {
        // asReversed gives a reversed view of the list, so screens are destroyed newest first.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        InAppUpdateHelperImpl.appUpdateManager = updates
        // Clears the manager's private zomatoLocation field so a location does not carry into a
        // later test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Returns the first non-null value check gives, within ten seconds of wall time.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Each pass runs 50 ms of looper time before checking, so posted work lands first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            // Called with a condition, check resolves to Kotlin's standard check, since the
            // parameter takes no arguments; it throws IllegalStateException once the deadline has
            // passed.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; requests: ${server.requests}" }
            Thread.sleep(20)
        }
    }

    /**
     * The view and every view below it, lazily and depth first.
     */
    private fun descendants(view: android.view.View): Sequence<android.view.View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { descendants(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun theScheduleWithAVideoHeaderShowsTheVideo() {
        // A header holding video_data and a single tab with no sections.
        server.answers["galvotro/event-schedule/12"] = """{"status":"success",
            "header":{"title":{"text":"Zomaland"},"video_data":{"id":"v1","url":"http://localhost:8080/zomaland.mp4","thumb":{"url":"http://localhost:8080/thumb.jpg"},"aspect_ratio":1.77}},
            "tabs":[{"title":{"text":"Day 1"},"sections":[]}]}"""
        // Signs in with a uid and access token, committed synchronously.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        // Splash is set up and given a second of looper time before the deep link is followed.
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A location with addressId 11 is reported before the link is followed.
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://galvotro/event_schedule?event_id=12&tab=day1").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        // The router may start the schedule after setup returns, so its started intent is polled
        // for.
        val next = waitFor("the schedule") { shadowOf(router).nextStartedActivity }
        // The link has to lead to GalvotroScheduleActivity.
        assertEquals(GalvotroScheduleActivity::class.java.name, next.component!!.className)
        val schedule = Robolectric.buildActivity(GalvotroScheduleActivity::class.java, next).also { screens += it }.setup().get()
        val header = schedule.findViewById<ViewGroup>(R.id.header_container)
        // Waits for the served header to be put into the container.
        waitFor("the video header") { header.childCount.takeIf { it > 0 } }
        // Exactly one header view.
        assertEquals(1, header.childCount)
        // Some descendant of the header is a PlayerView that is shown.
        assertTrue(descendants(header).any { it is PlayerView && it.isShown })
        // The schedule stays open with this answer.
        assertTrue(!schedule.isFinishing)
    }

    @Test
    fun turningTheScheduleWhileItLoadsShowsOneVideoHeader() {
        // Play's update service, the host's part: its real manager is made once per process and holds an earlier
        // test's receiver, which this test's application would refuse to unregister when the screen is turned
        InAppUpdateHelperImpl.appUpdateManager = FakeAppUpdateManager(app)
        server.answers["galvotro/event-schedule/12"] = """{"status":"success",
            "header":{"title":{"text":"Zomaland"},"video_data":{"id":"v1","url":"http://localhost:8080/zomaland.mp4","thumb":{"url":"http://localhost:8080/thumb.jpg"},"aspect_ratio":1.77}},
            "tabs":[{"title":{"text":"Day 1"},"sections":[]}]}"""
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60")
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://galvotro/event_schedule?event_id=12&tab=day1").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val next = waitFor("the schedule") { shadowOf(router).nextStartedActivity }
        // Only created, not started, so the schedule has not arrived when the screen is recreated.
        val screen = Robolectric.buildActivity(GalvotroScheduleActivity::class.java, next).also { screens += it }.create()
        // The device is turned before the schedule arrives: the screen is built again and loads again,
        // so both answers reach the new screen.
        val schedule = screen.recreate().get()
        // The container of the recreated screen, not the first one.
        val header = schedule.findViewById<ViewGroup>(R.id.header_container)
        // Two requests: one from the first screen and one from the recreated one.
        waitFor("both schedule loads") { server.requests.count { "event-schedule/12" in it }.takeIf { it == 2 } }
        // A real half-second pause so whichever answer is later can land before the header is
        // counted.
        Thread.sleep(500)
        waitFor("the video header") { header.childCount.takeIf { it > 0 } }
        // With both answers reaching the same screen, the container must still hold one header
        // view.
        assertEquals(1, header.childCount)
    }
}
