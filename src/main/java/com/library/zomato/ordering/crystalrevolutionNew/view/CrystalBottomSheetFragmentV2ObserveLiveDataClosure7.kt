/*
 * Passes each emitted alert to the fragment's showAlertDialog unchanged, including null values.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.library.garsario.model.AlertData

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure7(
    private val fragment: CrystalBottomSheetFragmentV2
) : Function1<AlertData?, Unit> {

    override fun invoke(data: AlertData?) {
        fragment.showAlertDialog(data)
    }
}
