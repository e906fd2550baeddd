/*
 * Shows or hides the play button on the detail screen from an observed flag, then runs a fade-in
 * on it.
 */
package app.tvshowdetail

import android.view.View
import androidx.lifecycle.Observer
import app.animation.AnimationHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class PlayButtonObserver(private val activity: TvShowDetailActivity) : Observer<Boolean> {
    override fun onChanged(showPlay: Boolean?) {
        // Only true shows the button, so null and false both hide it and free its layout space.
        activity.findViewById<View>(R.id.playButton).visibility =
            if (showPlay == true) View.VISIBLE else View.GONE
        AnimationHelper.fadeIn(activity.findViewById<View>(R.id.playButton), true)
    }
}
