/*
 * Mirrors the cart row list into the fragment's adapter, emptying the adapter when the list is
 * null.
 */
package app.privolia.checkout

import android.view.View
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class CartItemsObserver(private val fragment: FWCartFragment): Observer<List<UniversalRvData>> {
    override fun onChanged(items: List<UniversalRvData>?) {
        if (items == null) {
            fragment.adapter.clear()
        } else {
            fragment.adapter.replaceItems(items)
            // Only a non-null list makes the root visible; clearing leaves its visibility
            // unchanged.
            fragment.binding?.root?.visibility = View.VISIBLE
        }
    }
}
