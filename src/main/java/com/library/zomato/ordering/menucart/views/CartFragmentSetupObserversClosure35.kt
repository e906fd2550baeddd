/*
 * Writes the received text into the first special instructions row and redraws that row. If there
 * is no such row, nothing changes.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData

class CartFragmentSetupObserversClosure35(private var cartFragment : CartFragment) : Function1<String, Unit> {
    override fun invoke(result: String) {
        cartFragment.adapter.getItems().indexOfFirst { it is CartSpecialInstructionsData }.let {
            // NO_POSITION is -1, the same value indexOfFirst returns when nothing matches, so a
            // missing row becomes null and the update is skipped.
            val instructionIndex = if (it == NO_POSITION) {null} else {it}
            instructionIndex?.let {instructionIndex ->
                val item = cartFragment.adapter.getItemOrNull(instructionIndex) as CartSpecialInstructionsData
                item.specialIntruction = result
                cartFragment.adapter.notifyItemChanged(instructionIndex)
            }
        }
    }
}
