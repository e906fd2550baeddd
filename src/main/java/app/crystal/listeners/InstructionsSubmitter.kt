/*
 * Contract for the instructions sheet's listener: it supplies a visibility LiveData and the list
 * items, and receives the submitted instructions with the sheet type.
 */
package app.crystal.listeners

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface InstructionsSubmitter {
    fun getVisibilityLiveData(): LiveData<Boolean>


    fun getRvItems(): List<UniversalRvData>


    fun submitInstructions(bottomSheetType: String, instructions: List<InstructionData>?)
}
