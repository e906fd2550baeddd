/*
 * Shows the activity's browse button, filled from the incoming ButtonData, only when the screen is
 * not landscape and the data is non-null. In every other case the button is set to GONE. Nothing
 * happens while the binding is null.
 */
package app.watch.fullscreenplayer

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.ui.lib.data.button.ButtonData

class BrowseButtonObserver(private val activity: FullScreenVideoPlayer1Activity) : Observer<Any?> {
    override fun onChanged(buttonData: Any?) {
        val data = buttonData as ButtonData?
        if (!activity.isLandscape() && data != null) {
            activity.binding?.browseButtonX?.visibility = View.VISIBLE
            activity.binding?.browseButtonX?.setDataWithDefaults(data)
        } else {
            activity.binding?.browseButtonX?.visibility = View.GONE
        }
    }
}
