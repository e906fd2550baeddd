/*
 * Swaps a cart special-instruction row for the updated row sent with its key, keeping the row's
 * position.
 */
package app.privolia.checkout

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.Pair
import androidx.lifecycle.Observer

class SpecialInstructionUpdateObserver(private val fragment: FWCartFragment): Observer<Pair<String, UniversalRvData>> {
    override fun onChanged(instructionUpdate: Pair<String, UniversalRvData>?) {
        if (instructionUpdate == null) return

        // The loop does not stop at the first match, so later rows with the same key are checked
        // too.
        for (rv in fragment.adapter.items) {
            if (rv is SpecialInstructionData) {
                // Only the row whose id equals the update's key is replaced; a null id matches
                // an empty key.
                if (instructionUpdate.first == (rv.itemId ?: "")) {
                    val position = fragment.adapter.items.indexOf(rv)
                    fragment.adapter.setItemAt(position, instructionUpdate.second)
                    // Notifying only that position redraws the swapped row without rebinding the
                    // rest of the list.
                    fragment.adapter.notifyItemChanged(position)
                }
            }
        }

    }
}
