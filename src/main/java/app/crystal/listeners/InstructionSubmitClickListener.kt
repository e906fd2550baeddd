/*
 * On click, gathers the sheet's instruction entries that carry non-empty instruction text, hands
 * them with the init model's bottom-sheet type to the sheet's listener, and dismisses the sheet.
 */
package app.crystal.listeners

import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import f.j.b.f.h.a.I2

class InstructionSubmitClickListener(private val sheet: InstructionsBottomSheet, private val initModel: InstructionsBottomSheet.InitModel?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = ArrayList<InstructionData>()
        for ((_, instructionData) in sheet.instructions) {
            // Entries with null data, null text or empty text are dropped, so a sheet left blank
            // submits an empty list.
            if (instructionData != null) {
                val instruction = instructionData.instruction
                if (instruction != null && instruction.length > 0) {
                    list.add(instructionData)
                }
            }
        }
        sheet.listener?.submitInstructions(initModel?.bottomSheetType.I2(), list)
        // Dismissal happens even when the sheet has no listener.
        sheet.dismiss()
    }

}
