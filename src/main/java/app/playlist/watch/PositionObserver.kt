/*
 * Takes emitted playlist positions and queues a scroll to each one on the list view. Null
 * emissions are ignored.
 */
package app.playlist.watch

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

class PositionObserver<T>(val activity: FullScreenVideoPlayer2Activity): Observer<T> {
    override fun onChanged(position: T) {
        (position as Int?)?.let {
            (activity.getCachedView(R.id.rv) as Container).post(ScrollToPositionRunnable(this, it))
        }
    }
}
