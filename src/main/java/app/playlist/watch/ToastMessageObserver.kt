/*
 * Shows each emitted message as a toast on the player activity, passing null messages on to
 * ActivityUtils as they are.
 */
package app.playlist.watch

import androidx.lifecycle.Observer
import app.common.ActivityUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity

class ToastMessageObserver<T>(private val activity: FullScreenVideoPlayer2Activity): Observer<T> {
    override fun onChanged(message: T) {
        ActivityUtils.showToast(activity, message as String?, null)
    }
}
