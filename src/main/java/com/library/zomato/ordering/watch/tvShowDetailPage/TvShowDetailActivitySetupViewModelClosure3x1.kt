package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.View
import app.tvshowdetail.ShareButtonObserver
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1InfoCollectionShareClosure
import com.library.zomato.ordering.watch.WatchUtils
import com.zomato.ui.lib.data.video.ShareData

/**
 * Share button of the TV show page: shares the show's text and, once the user picked an app,
 * tracks the share with the header's tracking data.
 */
class TvShowDetailActivitySetupViewModelClosure3x1(
    private val observer: ShareButtonObserver,
    private val shareData: ShareData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = (view.context as? TvShowDetailActivity)?.viewModel
        WatchUtils.share(view.context, shareData.sharableText) { platform ->
            VideoV14EventsTracker.executeAsync(
                VideoV14EventsTrackerTrackPlayer1InfoCollectionShareClosure(
                    platform,
                    viewModel?.getHeaderTrackingList(),
                    viewModel?.getHeaderClevertapTrackingList()
                )
            )
        }
    }
}
