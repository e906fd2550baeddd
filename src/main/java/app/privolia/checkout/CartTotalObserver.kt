/*
 * Pushes a new subtotal, taxes and grand total into the cart's existing total row instead of
 * replacing that row.
 */
package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData
import androidx.lifecycle.Observer

class CartTotalObserver(private val fragment: FWCartFragment): Observer<SnippetCartTotalData> {
    override fun onChanged(cartTotal: SnippetCartTotalData?) {
        if (cartTotal == null) return
        // Scans rows in order and updates only the first SnippetCartTotalData, e.g. index 2 in
        // [header, item, total]; with no such row nothing changes.
        for (i in 0 until fragment.adapter.itemCount) {
            val rv = fragment.adapter.getItemOrNull(i)
            if (rv is SnippetCartTotalData) {
                rv.subTotal = cartTotal.subTotal
                rv.taxes = cartTotal.taxes
                rv.grandTotal = cartTotal.grandTotal
                fragment.adapter.notifyItemChanged(i)
                return
            }
        }
    }
}
