/*
 * Drives the show detail screen and the full-screen player in Robolectric, with show JSON served
 * for the watch/binge path by ServedApi. Each test builds TvShowDetailActivity from its
 * buildIntent with a show_id of 3. It waits on the served answer to reach the views, reads the
 * intent the screen started through shadowOf, and builds FullScreenVideoPlayer1Activity from that
 * same intent, so the player gets what the show page sent. Activities are paused, stopped and
 * destroyed in finally blocks, player first. Each teardown is wrapped in runCatching so an
 * exception there cannot replace the assertion that failed.
 */
package com.library.zomato.ordering.watch

import android.os.Bundle
import android.view.View
import com.application.zomato.ServedApi
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WatchScreensTest {

    /**
     * A getter rather than a stored value, so every use reads the application Robolectric holds
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theShowPageLoadsTheShowOfItsLinkAndClosesOnItsCloseButton() {
        // The link's query parameters; the view model's repository must end up with an equal map.
        val params = hashMapOf("show_id" to "3")
        val activity = Robolectric.buildActivity(TvShowDetailActivity::class.java, TvShowDetailActivity.buildIntent(app, params))
            .setup().get()
        // assertEquals compares maps by content, so this holds whether the repository keeps this
        // map or one with the same entries.
        assertEquals(params, activity.viewModel!!.repository.queryParams)

        // A click on close must finish the activity; isFinishing turns true once finish has been
        // called.
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun playOpensThePlayerWithTheShowsEpisode() {
        // Only watch/binge is answered; SHOW carries one episode, titled The first bite.
        ServedApi(mapOf("watch/binge" to SHOW)).use { api ->
            val show = Robolectric.buildActivity(TvShowDetailActivity::class.java, TvShowDetailActivity.buildIntent(app, hashMapOf("show_id" to "3"))).setup()
            // Declared outside try so finally can tear the player down if it was built; it stays
            // null when a check fails before the player starts.
            var player: org.robolectric.android.controller.ActivityController<FullScreenVideoPlayer1Activity>? = null
            try {
                val title = show.get().findViewById<android.widget.TextView>(R.id.bottomSheetTitle)!!
                // The sheet title reads Street food only after the served show is bound, so the
                // later checks run after loading.
                api.waitFor { title.takeIf { it.text.toString() == "Street food" } }
                val play = show.get().findViewById<View>(R.id.playButton)!!
                assertEquals(View.VISIBLE, play.visibility)
                // single fails on zero or several watch/binge requests, so this also checks there
                // was exactly one and that it carried show_id=3.
                assertTrue(api.requests.single { it.contains("watch/binge") }.contains("show_id=3"))
                play.performClick()
                // nextStartedActivity takes the intent the play click started; the player is built
                // from it, not from a new intent.
                val next = shadowOf(show.get()).nextStartedActivity
                assertEquals(FullScreenVideoPlayer1Activity::class.java.name, next.component!!.className)
                player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, next).setup()
                val binding = player.get().binding!!
                // The player must show the title of the show's only episode.
                api.waitFor { binding.videoTitleX.text?.toString()?.takeIf { it == "The first bite" } }
            } finally {
                runCatching { player?.pause()?.stop()?.destroy() }
                runCatching { show.pause().stop().destroy() }
            }
        }
    }

    /** Tapping the second video of a tab that starts with a header opens the player on that second video. */
    @Test
    fun tappingATabsSecondVideoAfterAHeaderOpensThePlayerOnThatVideo() {
        // SHOW_WITH_HEADER puts a section header before two episodes, so the second episode is the
        // third snippet but the second video.
        ServedApi(mapOf("watch/binge" to SHOW_WITH_HEADER)).use { api ->
            val show = Robolectric.buildActivity(TvShowDetailActivity::class.java, TvShowDetailActivity.buildIntent(app, hashMapOf("show_id" to "3"))).setup()
            var player: org.robolectric.android.controller.ActivityController<FullScreenVideoPlayer1Activity>? = null
            try {
                // findViewsWithText searches the whole window for views whose text contains the
                // title; the wait ends once the tab's list has bound it.
                val second = api.waitFor {
                    ArrayList<View>().also { show.get().window.decorView.findViewsWithText(it, "The second bite", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
                }
                // The text view itself may not take clicks, so the walk climbs the parents to the
                // first clickable, enabled view, the one a finger tap on the row would reach.
                generateSequence(second) { it.parent as? View }.first { it.isClickable && it.isEnabled }.performClick()
                val next = shadowOf(show.get()).nextStartedActivity
                assertEquals(FullScreenVideoPlayer1Activity::class.java.name, next.component!!.className)
                // Index 1 is the second video counting from zero; counting the header snippet
                // would give 2.
                assertEquals(1, (next.getSerializableExtra("page_data") as FullScreenVideoPlayer1PageData).index)
                player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, next).setup()
                val binding = player.get().binding!!
                // The player must open on the tapped video, not the first one.
                api.waitFor { binding.videoTitleX.text?.toString()?.takeIf { it == "The second bite" } }
            } finally {
                runCatching { player?.pause()?.stop()?.destroy() }
                runCatching { show.pause().stop().destroy() }
            }
        }
    }

    /** The episode sheet restored with the player (the app was killed while it showed), closed with back, stays closed when the user comes back to the app. */
    @Test
    fun theRestoredEpisodeSheetClosedWithBackStaysClosed() {
        ServedApi(mapOf("watch/binge" to SHOW)).use { api ->
            val show = Robolectric.buildActivity(TvShowDetailActivity::class.java, TvShowDetailActivity.buildIntent(app, hashMapOf("show_id" to "3"))).setup()
            var player: ActivityController<FullScreenVideoPlayer1Activity>? = null
            try {
                val play = show.get().findViewById<View>(R.id.playButton)!!
                // The play button turns visible only once the show has loaded; the wait returns
                // the button itself so it can be clicked at once.
                api.waitFor { play.takeIf { it.visibility == View.VISIBLE } }.performClick()
                val intent = shadowOf(show.get()).nextStartedActivity
                player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup()
                val title = player.get().binding!!.videoTitleX
                api.waitFor { title.text?.toString()?.takeIf { it == "The first bite" } }
                // Tapping the title opens a dialog; first keeps it so the restored sheet can be
                // told apart from it below.
                title.performClick()
                val first = api.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
                val saved = Bundle()
                // Pausing, stopping and saving state before destroy mimics the app being killed
                // while the sheet shows; saved carries that state forward.
                player.pause().stop().saveInstanceState(saved).destroy()
                // setup(saved) gives the bundle to the new instance as a restart would, so the
                // sheet comes back from saved state.
                player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup(saved)
                // The restored sheet must be a different dialog object, so the first one is
                // excluded by identity.
                val sheet = api.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== first && it.isShowing } }
                sheet.onBackPressed()
                api.waitFor { sheet.takeIf { !it.isShowing } }
                // Pause, stop, start and resume model leaving the app and returning to it without
                // destroying the activity.
                player.pause().stop().start().resume()
                api.waitFor { true }
                assertFalse("the episode sheet closed with back shows again", sheet.isShowing)
            } finally {
                runCatching { player?.pause()?.stop()?.destroy() }
                runCatching { show.pause().stop().destroy() }
            }
        }
    }

    private companion object {
        /**
         * The show header's show_play is 1, with one image_text_snippet_type_20 episode, e1, in an
         * Episodes tab.
         */
        const val SHOW = """{"header":{"show_play":1},"bottom_sheet":{"header":{"title":{"text":"Street food"}},"tabs":[{"title":{"text":"Episodes"},
            "snippets":[{"layout_config":{"snippet_type":"image_text_snippet_type_20"},"image_text_snippet_type_20":{
                "title":{"text":"The first bite"},"media":{"id":"e1","url":"http://localhost:8080/e1.mp4","aspect_ratio":1.78}}}]}]}}"""
        /**
         * The same show with a section_header_type_1 snippet ahead of two episodes, e1 and e2.
         */
        const val SHOW_WITH_HEADER = """{"header":{"show_play":1},"bottom_sheet":{"header":{"title":{"text":"Street food"}},"tabs":[{"title":{"text":"Episodes"},
            "snippets":[{"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"All episodes"}}},
            {"layout_config":{"snippet_type":"image_text_snippet_type_20"},"image_text_snippet_type_20":{
                "title":{"text":"The first bite"},"media":{"id":"e1","url":"http://localhost:8080/e1.mp4","aspect_ratio":1.78}}},
            {"layout_config":{"snippet_type":"image_text_snippet_type_20"},"image_text_snippet_type_20":{
                "title":{"text":"The second bite"},"media":{"id":"e2","url":"http://localhost:8080/e2.mp4","aspect_ratio":1.78}}}]}]}}"""
    }
}
