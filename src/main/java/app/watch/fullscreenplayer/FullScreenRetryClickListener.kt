package app.watch.fullscreenplayer

import android.view.View
import app.ui.click.ClickListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM

/**
 * Retry is delegated to the owner's repository, which fetches the page again.
 */
class FullScreenRetryClickListener(private val owner: FullScreenVideoPlayer1PageVM) : ClickListener {
    override fun onClick(v: View?) {
        owner.repository.updateMediaState()
    }
}
