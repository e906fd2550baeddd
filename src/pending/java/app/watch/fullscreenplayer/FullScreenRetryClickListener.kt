package app.watch.fullscreenplayer

import android.view.View
import app.ui.click.ClickListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM

/**
 * Retry is delegated to the owner's view model retry handler.
 */
class FullScreenRetryClickListener(private val owner: FullScreenVideoPlayer1PageVM.PlayerRetryOwner) : ClickListener {
    override fun onClick(v: View?) {
        owner.viewModel.retryHandler.retry()
    }
}
