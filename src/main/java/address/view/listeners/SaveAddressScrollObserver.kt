/*
 * Scrolls the list to the emitted position, but only when the value is non-null and the layout
 * manager is a LinearLayoutManager.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment

class SaveAddressScrollObserver<T>(val fragment: SaveAddressFragment) : Observer<T> {

    override fun onChanged(i: T) {
        (i as Int?)?.let { i ->
            (fragment.binding.recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val dy = fragment.binding.recyclerView.layoutManager?.findViewByPosition(1)?.height ?: 0
                // Negative offset of item 1's height, or 0 when it is not laid out. For i = 5 with
                // item 1 120 px tall, item 5's top ends up 120 px above the list start.
                layoutManager.scrollToPositionWithOffset(i, -dy)
            }
        }
    }

}
