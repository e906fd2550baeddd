/*
 * Forwards each AlertData, which may be null, unchanged to the fragment's showAlertDialog.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.zomato.library.garsario.model.AlertData

class CrystalBottomSheetFragmentObserveLiveDataClosure9(private val fragment: CrystalBottomSheetFragment) : Function1<AlertData?, Unit> {
    override fun invoke(it: AlertData?) {
        fragment.apply {
            showAlertDialog(it)
        }
    }
}
