/*
 * Pushes each observed value into the fragment's adapter as its new item list.
 */
package app.fullscreen.stickycta

import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class FullScreenItemsObserver<T> (
    val fragment: FullScreenVideoPlayer0Fragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast is unchecked. A null value becomes a new empty list, and a value that is not a
        // list throws at the cast.
        @Suppress("UNCHECKED_CAST")
        val mutableList : MutableList<UniversalRvData> = value as MutableList<UniversalRvData>? ?: mutableListOf()
        fragment.adapter.setItems(mutableList)
    }
}
