/*
 * When run, shows the activity's bottom sheet fragment, if one is set, on supportFragmentManager
 * under the tag "bottomSheetFragmentTag".
 */
package app.watch.fullscreenplayer

import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity

class ShowBottomSheetRunnable(private val activity: FullScreenVideoPlayer1Activity) : Runnable {
    override fun run() {
        activity.bottomSheetFragment?.show(
            activity.supportFragmentManager,
            "bottomSheetFragmentTag"
        )
    }
}
