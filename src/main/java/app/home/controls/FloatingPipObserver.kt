/*
 * Reacts to a non-null home response in two steps. First it starts a location fetch when
 * fine-location permission is granted, GPS is on and the default location is not enabled. Then it
 * reads the floating view data from the view model, sizes the floating video view from the
 * collapsed dimension ratio and the video's aspect ratio, stores it as pipView, and schedules a
 * PipShowTask 200 ms later. Media that is not a network video leaves the view as it is and
 * schedules nothing.
 */
package app.home.controls

import android.view.View
import androidx.lifecycle.Observer
import app.location.core.LocationController
import app.location.core.LocationDefaults
import app.home.data2.HomeResponse2 as HomeResponse
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.DIMENSION_RATIO_TYPE
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.getScreenHeight
import com.zomato.ui.lib.utils.getScreenWidth

/**
 * Observer for floating view data for picture in picture
 */
class FloatingPipObserver<T> (val activity: HomeActivity) : Observer<T> {

    override fun onChanged(data: T?) {
        if ((data as HomeResponse?) != null) {
            if (LocationController.hasFineLocationPermission) {
                if (LocationController.isGpsProviderEnabled && !LocationDefaults.locationEnabled) {
                    LocationController.getInstance().startLocationFetch(activity)
                }
            }

            activity.apply {
                floatingViewData = viewModel.floatingViewData
                mediaOverlay = viewModel.floatingViewData?.floatingViewData as? MediaOverlay
                val media = mediaOverlay?.media as? Media
                (media?.mediaData as? NetworkVideoData)?.let { videoData ->
                    val collapsedDimenRatio = mediaOverlay?.collapsedData?.collapsedDimenRatio
                    val aspectRatio = videoData.aspectRatio
                    val root = binding.floatingVideoBinding.root
                    if (collapsedDimenRatio?.ratio != null) {
                        collapsedDimenRatio.ratio?.let {
                            // Any type other than the width name, null included, takes the
                            // height-based branch.
                            if (collapsedDimenRatio.type == DIMENSION_RATIO_TYPE.width.name) {
                                // Example: ratio 0.4 on a 1080 px wide screen gives width 432, and
                                // aspect ratio 16/9 then gives height 243.
                                val width = it * getScreenWidth(root.context)
                                root.layoutParams.width = width.toInt()
                                root.layoutParams.height = (width/aspectRatio).toInt()
                            } else {
                                // Example: ratio 0.3 on a 2000 px tall screen gives height 600,
                                // and aspect ratio 0.75 gives width 450.
                                val height = it * root.context.getScreenHeight()
                                root.layoutParams.width = (height*aspectRatio).toInt()
                                root.layoutParams.height = height.toInt()
                            }
                        }
                    } else {
                        // Without a ratio the view is hidden, but it is still stored as pipView
                        // and the show task is still posted.
                        root.visibility = View.GONE
                    }
                    pipView = root
                    // The task gets the video data and this observer, and runs after 200 ms on the
                    // activity's handler.
                    handler.postDelayed(PipShowTask(videoData, this@FloatingPipObserver), 200)
                }
            }
        }
    }

}
