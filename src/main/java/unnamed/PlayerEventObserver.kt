package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity

/**
 * Reacts to the full-screen player page's one-shot events: [kind] 0 the episode sheet was
 * dismissed (its fragment is taken out of the manager so it can be shown again), 1 the layout is
 * refreshed for a new aspect ratio (the player's bindings read it again), 2 another episode was
 * picked in the sheet (the sheet closes so it plays), 3 the episode sheet opens.
 */
class PlayerEventObserver(private val kind: Int, private val activity: FullScreenVideoPlayer1Activity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0, 2 -> activity.dismissBottomSheet()
            1 -> activity.viewModel?.videoVM?.notifyChange()
            3 -> FullScreenVideoPlayer1Activity.openBottomSheet(activity)
        }
    }
}
