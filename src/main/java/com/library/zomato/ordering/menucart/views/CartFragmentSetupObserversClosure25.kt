/*
 * Inserts a rebuilt block of cart rows directly after the first CartOrderItemsData row. The block
 * holds, in this order, a side padding separator, the order items, the bill row if there is one,
 * and the special instructions if there are any. When the view model exists, the special
 * instructions are preceded by a blank separator. If the list has no CartOrderItemsData row,
 * nothing is inserted.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSeparatorSidePaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartFragmentSetupObserversClosure25(private val cartFragment: CartFragment) : Function1<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>, Unit> {
   override fun invoke(it: Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>) {
        val adapter = cartFragment.adapter
        val cartOrderItems = it.first
        val cartSpecialInstructions = it.second
        val cartBillItemData = it.third
        // indexOfFirst gives -1 when no such row exists, and the check below uses that to skip
        // insertion.
        val oldFirstOrderItemIndex = adapter.getItems().indexOfFirst { it is CartOrderItemsData }

        val mutableItems = mutableListOf<UniversalRvData>().also {
            it.add(CartSeparatorSidePaddingData())
            it.addAll(cartOrderItems)
            cartBillItemData?.let { billItem ->
                it.add(billItem)
            }
            // The blank separator depends on the view model being present, but the instructions
            // row is added either way.
            cartSpecialInstructions?.let { instructions ->
                cartFragment.cartViewModel?.let { viewModel ->
                    it.add(viewModel.actionHandler.createBlankSeparator())
                }
                it.add(instructions)
            }

        }

        if (oldFirstOrderItemIndex >= 0) {
            // Example: with the header at index 3 and a block of 5 rows, the rows land at 4
            // through 8, matching notifyItemRangeInserted(4, 5).
            adapter.getItems().addAll(oldFirstOrderItemIndex + 1, mutableItems)
            adapter.notifyItemRangeInserted(
                oldFirstOrderItemIndex + 1,
                mutableItems.size
            )
        }
    }
}
