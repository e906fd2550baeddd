/*
 * Item view model for special instruction rows that holds an optional listener, which is told when
 * the instruction text changes and when it is saved.
 */
package app.cart.rv.specialinstruction

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData

class SpecialInstructionModel(val listener: SpecialInstructionListener? = null) : BaseItemViewModel<SpecialInstructionData>() {

    interface SpecialInstructionListener {
        fun onInstructionChanged(instruction: String)
        fun onInstructionSaved(instruction: String)
    }

}
