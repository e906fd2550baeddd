/*
 * Acts only when the emitted Boolean differs from pendingRefresh, and stores it there first. True
 * stretches the root view to 90% of the screen height; false defers a SaveAddressLayoutTask to the
 * root's message queue. In both cases the list is then re-scrolled to the view model's selected
 * index.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.android.utils.ViewUtils

class SaveAddressStateObserver<T>(val fragment : SaveAddressFragment) : Observer<T> {

    override fun onChanged(it: T) {
        // A non-null cast, so a null emission throws instead of being treated as false.
        val state = it as Boolean
        if (fragment.pendingRefresh != state) {
            fragment.pendingRefresh = state
            if (state) {
                // For a 2000 px screen this sets the root height to 1800 px; toInt truncates any
                // fraction.
                ViewUtils.setViewHeight(fragment.binding.root, (ViewUtils.getScreenHeight() * 0.9F).toInt())
            } else {
                // View.post runs the task later on the UI thread, after the current message
                // finishes.
                fragment.binding.root.post(SaveAddressLayoutTask(fragment))
            }
            (fragment.binding.recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val i = fragment.viewmodel.selectedIndex.value ?: 0
                // Same offset as the scroll observer: item 1's height, or 0 when it is not laid
                // out. The selected index defaults to 0 when unset.
                val dy = fragment.binding.recyclerView.layoutManager?.findViewByPosition(1)?.height ?: 0
                layoutManager.scrollToPositionWithOffset(i, -dy)
            }
        }
    }

}
