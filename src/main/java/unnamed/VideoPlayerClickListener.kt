package unnamed

import android.view.View
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1BrowseButtonTapClosure
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity

/**
 * Clicks on the full-screen player page: [kind] 0 the cross button (the same as back), 1 the
 * browse button (tracked, then the episode sheet opens), 2 the title and 3 the description (the
 * episode sheet opens).
 */
class VideoPlayerClickListener(private val kind: Int, private val activity: FullScreenVideoPlayer1Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> {
                val viewModel = activity.viewModel
                VideoV14EventsTracker.executeAsync(
                    VideoV14EventsTrackerTrackPlayer1BrowseButtonTapClosure(
                        viewModel?.videoVM?.seekbarState,
                        viewModel?.getCurrentItem()?.trackingDataList,
                        viewModel?.getCurrentItem()?.cleverTapTrackingDataList
                    )
                )
                FullScreenVideoPlayer1Activity.openBottomSheet(activity)
            }
            2, 3 -> FullScreenVideoPlayer1Activity.openBottomSheet(activity)
        }
    }
}
