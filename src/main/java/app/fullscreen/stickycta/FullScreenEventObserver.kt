/*
 * Turns full-screen state emissions into UI actions on the video player fragment. Depending on the
 * state, it closes through the fragment's listener, refreshes or replaces adapter items, collapses
 * or expands the app bar, or opens a deeplink. A null emission does nothing.
 */
package app.fullscreen.stickycta

import androidx.lifecycle.Observer
import f.a.a.a.fullscreen.state.FullScreenState
import app.common.ActivityUtils
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment

class FullScreenEventObserver<T>(private val fragment: FullScreenVideoPlayer0Fragment) : Observer<T> {
    override fun onChanged(it: T) {
        // T must be FullScreenState at runtime; any other non-null value makes this cast throw.
        val state = it as FullScreenState?
        state?.let {
            when (it) {
                FullScreenState.IdleState -> {
                    fragment.listener?.onClose()
                }
                FullScreenState.EmptyState -> {
                    fragment.adapter.notifyDataSetChanged()
                }
                is FullScreenState.ItemsLoadedState -> {
                    val listLoaderHeader = fragment.binding
                    // Loaded items collapse the app bar with animation before the adapter receives
                    // the new list.
                    listLoaderHeader.appBarLayout.setExpanded(false, true)
                    fragment.adapter.setItems(it.items)
                }
                is FullScreenState.ItemsUpdatedState -> {
                    val listLoaderHeader = fragment.binding
                    // Updates expand the bar and jump to the top before items are removed,
                    // starting at position 1 and sized by the new list.
                    listLoaderHeader.appBarLayout.setExpanded(true, true)
                    listLoaderHeader.recyclerView.scrollToPosition(0)
                    fragment.adapter.removeItemRange(1, it.items.size)
                }
                is FullScreenState.DeeplinkState -> {
                    // The deeplink is skipped when the fragment has no context, for example after
                    // it is detached.
                    fragment.context?.let { context->
                        ActivityUtils.openDeepLink(context, it.deeplink, null)
                    }
                }
            }
        }
    }
}
