/*
 * Stores the wrapper's data list in the fragment's items, then shows an InstructionsBottomSheet
 * built from the wrapper's title, bottom sheet type value and bottom text.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure4(private val fragment: CrystalBottomSheetFragmentV2)  : Function1<InstructionsDataWrapper, Unit> {
    override fun invoke(it: InstructionsDataWrapper) {
        fragment.apply {
            items = it.dataList
            // A null title becomes an empty string, and the two trailing flags are always passed
            // as false.
            val initModel =
                InstructionsBottomSheet.InitModel(
                    it.title ?: "",
                    it.bottomSheetType.value, it.bottomText, false, false
                )

            InstructionsBottomSheet.newInstance(initModel).apply {
                show(
                    fragment.childFragmentManager,
                    "instruction_bottom_sheet"
                )
            }
        }
    }

}
