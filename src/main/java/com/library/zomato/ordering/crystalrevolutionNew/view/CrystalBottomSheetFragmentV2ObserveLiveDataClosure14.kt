/*
 * Shows a ZCustomDialog built from an AlertActionData. The title and message are taken directly,
 * and the button labels come from its action items. Button presses go to an AlertDialogListener
 * that holds the fragment and the data.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.crystal.ui.AlertDialogListener
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure14(private val fragment: CrystalBottomSheetFragmentV2) : Function1<AlertActionData, Unit> {
    override fun invoke(it: AlertActionData) {
        ZCustomDialog.Builder(fragment.context).apply {
            titleText = it.title
            messageText = it.message
            positiveText = it.postivedialogActionItem?.text
            negativeText = it.neutralAction?.text
            listener = AlertDialogListener(fragment, it)
        }.show()
    }

}
