/*
 * Moves the playlist on by one item when its LiveData emits; the emitted value itself is ignored.
 * It smooth-scrolls the Container list to the item after the activity's current position, then
 * hands that row's adapter position to the activity's playback update.
 */
package app.playlist.watch

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

class NextEpisodeObserver<T>(private val activity: FullScreenVideoPlayer2Activity) : Observer<T> {
    override fun onChanged(unit: T) {
        (activity.getCachedView(R.id.rv) as Container).let { rv ->
            val layoutManager = activity.layoutManager
            layoutManager.findFirstVisibleItemPosition()
            val newPosition = activity.currentPosition + 1
            if (newPosition <= (rv.adapter?.itemCount ?: 0)) {
                rv.smoothScrollToPosition(newPosition)
                // Example: currentPosition 3 scrolls to 4. findViewByPosition returns null while
                // row 4 is not yet laid out, and then updatePlayback is skipped for this emission.
                layoutManager.findViewByPosition(newPosition)?.let {
                    activity.updatePlayback(
                        (activity.getCachedView(R.id.rv) as Container).getChildAdapterPosition(it)
                    )
                }
            }
        }
    }
}
