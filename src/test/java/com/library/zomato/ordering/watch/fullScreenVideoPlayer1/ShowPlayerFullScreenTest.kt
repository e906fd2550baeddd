/*
 * Takes a signed-in start through Splash and a show deep link to the full-screen player, then
 * checks that the video's full-screen control asks for landscape and then for portrait. The test
 * stores a user id and token in application_settings, lets the splash run, sets a location with an
 * address id, and hands the link to DeepLinkRouter, whose started intent builds the player. Every
 * activity built is added to screens so the After method can tear them down, newest first. That
 * method also clears the location manager's zomatoLocation field so later tests start without one.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The show player, opened by the show's player link after the start: the video's full-screen control turns the screen. */
@RunWith(RobolectricTestRunner::class)
class ShowPlayerFullScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        // Reversed so later screens go down before the ones that started them; each teardown is
        // wrapped so one failure does not stop the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // getDeclaredField finds the field on BaseLocationManager, where it is declared, and
        // isAccessible lets it be written even if it is not public; ZomatoLocationManager is the
        // instance written.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    @Test
    fun theVideosFullScreenControlTurnsTheScreenToLandscapeAndBack() {
        ServedApi(mapOf("watch/binge" to SHOW)).use { api ->
            app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
            screens += Robolectric.buildActivity(Splash::class.java).setup()
            // Advancing the main looper by one second lets what the splash schedules in that time
            // run before the location and link are set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
            val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://bv?show_id=3").putExtra("isSourceInApp", true)
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
            // The started intent is waited for rather than read once, since the router may start
            // the player only after the show request returns.
            val next = api.waitFor { shadowOf(router).nextStartedActivity }
            assertEquals(FullScreenVideoPlayer1Activity::class.java.name, next.component!!.className)
            val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, next).also { screens += it }.setup()
            val fullScreen = { player.get().binding!!.fullScreenButton }
            // The click waits for both the shown button and an existing player helper, so it lands
            // after the video is set up.
            api.waitFor { fullScreen().takeIf { it.isShown && player.get().viewModel?.videoVM?.playerHelper != null } }
            fullScreen().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.get().requestedOrientation)
            // No fragment under bottomSheetFragmentTag may be present once the screen has turned.
            assertNull(player.get().supportFragmentManager.findFragmentByTag("bottomSheetFragmentTag"))

            // the device turns as asked
            RuntimeEnvironment.setQualifiers("+land")
            // setQualifiers only changes the resources; configurationChange hands the new
            // configuration to the activity as a rotation would, and visible shows its window
            // again.
            player.configurationChange(app.resources.configuration).visible()
            api.waitFor { fullScreen().takeIf { it.isShown && player.get().viewModel?.videoVM?.playerHelper != null } }
            fullScreen().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A second click, now in landscape, asks for portrait, turning the screen back.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.get().requestedOrientation)
        }
    }

    private companion object {
        const val SHOW = """{"header":{"show_play":1},"bottom_sheet":{"header":{"title":{"text":"Street food"}},"tabs":[{"title":{"text":"Episodes"},
            "snippets":[{"layout_config":{"snippet_type":"image_text_snippet_type_20"},"image_text_snippet_type_20":{
                "title":{"text":"The first bite"},"media":{"id":"e1","url":"http://localhost:8080/e1.mp4","aspect_ratio":1.78}}}]}]}}"""
    }
}
