/*
 * Opens three full-screen video player activities from the intents their callers build and checks
 * that each stays open with its page data, view model or fragment in place. Player 0 receives
 * snippet video data directly. Player 1 is reached through the forward intent of the TV show page.
 * Player 2 receives a playlist id and keeps its overlay visible while the playlist request gets no
 * answer.
 */
package com.library.zomato.ordering.watch

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The full screen video players, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aSnippetsFullScreenTapOpensThePlayerWithItsVideo() {
        // Only the URL string matters here; it is compared again after it passes through the
        // intent.
        val video = VideoAllControlsType1Data().apply { url = "http://127.0.0.1:9/video.mp4" }
        val intent = FullScreenVideoPlayer0Activity.createIntent(app, video, null, 2, 7, 0)
        val player = Robolectric.buildActivity(FullScreenVideoPlayer0Activity::class.java, intent).setup().get()
        assertFalse(player.isFinishing)
        // The URL must reach the activity's page data unchanged.
        assertEquals(video.url, player.pageData?.videoData?.url)
        // The player shows its content in a fragment added under fragment_tag.
        assertTrue(player.supportFragmentManager.findFragmentByTag("fragment_tag") is FullScreenVideoPlayer0Fragment)
    }

    @Test
    fun aShowsForwardLinkOpensTheShowPlayer() {
        // The intent that the TV show page builds for its forward link is launched as
        // FullScreenVideoPlayer1Activity.
        val intent = TvShowDetailActivity.buildForwardIntent(app, hashMapOf("tv_show_id" to "3"))
        val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup().get()
        assertFalse(player.isFinishing)
        // Both the view model and the binding must be set once setup has run.
        assertNotNull(player.viewModel)
        assertNotNull(player.binding)
    }

    @Test
    fun thePlaylistLinkOpensThePlaylistPlayer() {
        // The playlist id is passed as a query-param map.
        val intent = FullScreenVideoPlayer2Activity.createIntent(app, hashMapOf("playlist_id" to "5"))
        val player = Robolectric.buildActivity(FullScreenVideoPlayer2Activity::class.java, intent).setup().get()
        assertFalse(player.isFinishing)
        assertNotNull(player.pageViewModel)
        // The playlist loads from a server that does not answer: its overlay shows the loader or the error.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.overlay)!!.visibility)
    }
}
