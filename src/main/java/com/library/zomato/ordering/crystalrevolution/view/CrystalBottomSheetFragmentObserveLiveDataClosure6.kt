/*
 * Caches the wrapper's item list on the fragment, then opens an InstructionsBottomSheet tagged
 * instruction_bottom_sheet.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper

class CrystalBottomSheetFragmentObserveLiveDataClosure6(private val fragment: CrystalBottomSheetFragment) : Function1<InstructionsDataWrapper,Unit> {
    override fun invoke(it: InstructionsDataWrapper) {
        fragment.apply {
                // cachedItems is assigned before show is called, so it already holds this list
                // when the sheet transaction is committed.
                cachedItems = it.dataList
                // A null title becomes an empty string, and both trailing flags are passed as
                // false.
                InstructionsBottomSheet.newInstance(
                        InstructionsBottomSheet.InitModel(it.title ?: "", it.bottomSheetType.value, it.bottomText, false, false)
                ).show(childFragmentManager, "instruction_bottom_sheet")

        }
    }
}
