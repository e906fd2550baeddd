package com.library.zomato.ordering.watch

import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
    fun aShowsForwardLinkOpensTheShowPlayer() {
        val intent = TvShowDetailActivity.buildForwardIntent(app, hashMapOf("tv_show_id" to "3"))
        val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup().get()
        assertFalse(player.isFinishing)
        assertNotNull(player.viewModel)
        assertNotNull(player.binding)
    }

    @Test
    fun thePlaylistLinkOpensThePlaylistPlayer() {
        val intent = FullScreenVideoPlayer2Activity.createIntent(app, hashMapOf("playlist_id" to "5"))
        val player = Robolectric.buildActivity(FullScreenVideoPlayer2Activity::class.java, intent).setup().get()
        assertFalse(player.isFinishing)
        assertNotNull(player.pageViewModel)
    }
}
