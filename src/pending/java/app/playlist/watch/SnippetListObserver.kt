package app.playlist.watch

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

/**
 * A null list is ignored; otherwise the adapter is attached again and fed the new items.
 */
class SnippetListObserver<T> (private val activity: FullScreenVideoPlayer2Activity) : Observer<T> {
    override fun onChanged(list: T) {
        (list as List<*>?)?.let {
            (activity.getCachedView(R.id.rv) as Container).adapter = activity.adapter.value
            activity.adapter.value.setData(it)
        }
    }
}
