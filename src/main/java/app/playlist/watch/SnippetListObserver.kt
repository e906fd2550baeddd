/*
 * Puts each emitted snippet list into the activity's adapter and attaches that adapter to the list
 * view.
 */
package app.playlist.watch

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetListObserver<T> (private val activity: FullScreenVideoPlayer2Activity) : Observer<T> {
    override fun onChanged(list: T) {
        @Suppress("UNCHECKED_CAST")
        (list as List<UniversalRvData>?)?.let {
            (activity.getCachedView(R.id.rv) as Container).adapter = activity.adapter
            // The adapter is attached before items are set. A null list is skipped, so the rows
            // shown before stay in place.
            activity.adapter.setItems(it)
        }
    }
}
