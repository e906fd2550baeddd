package app.ordering.library.core.video.fullscreen

import android.view.View
import app.core.click.listener.ClickListener
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

/**
 * The refresh button of the full screen video page's error overlay: asks the repository for the
 * page data again.
 */
class OverlayRefreshClickListener(private val viewModel: FullScreenVideoPlayer0ViewModel) : ClickListener {
    override fun onClick(view: View) {
        viewModel.repository.provideData()
    }
}
