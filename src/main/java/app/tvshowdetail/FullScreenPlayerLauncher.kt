/*
 * Starts the full-screen video player activity whenever new player page data arrives, handing that
 * data to it as an extra.
 */
package app.tvshowdetail

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class FullScreenPlayerLauncher(private val activity:TvShowDetailActivity) :
    Observer<FullScreenVideoPlayer1PageData> {

    override fun onChanged(playerPageData: FullScreenVideoPlayer1PageData) {
        // Every emission launches a new player activity, so the same value delivered again opens
        // the player again.
        activity.startActivity(Intent(activity, FullScreenVideoPlayer1Activity::class.java).apply {
            // The player activity must read its data back under this same "page_data" key.
            putExtra("page_data", playerPageData)
        })
    }
}
