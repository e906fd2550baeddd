/*
 * Builds and shows a dialog from an AlertActionData. The title and message are used as they are,
 * the positive label comes from postivedialogActionItem, and the negative label comes from
 * neutralAction. AlertActionClickListener gets the fragment and the whole data object, so button
 * handling happens there.
 */
package com.library.zomato.ordering.crystalrevolution.view

import dialog.listeners.ZCustomDialog
import app.crystal.listeners.AlertActionClickListener
import com.zomato.ui.lib.data.action.AlertActionData

class CrystalBottomSheetFragmentObserveLiveDataClosure18(private val fragment: CrystalBottomSheetFragment) : Function1<AlertActionData, Unit> {
    override fun invoke(it: AlertActionData) {
        fragment.apply {
            ZCustomDialog.Builder(context).apply {
                titleText = it.title
                messageText = it.message
                positiveText = it.postivedialogActionItem?.text
                negativeText = it.neutralAction?.text
                listener = AlertActionClickListener(this@CrystalBottomSheetFragmentObserveLiveDataClosure18.fragment, it)
            }.show()
        }
    }
}
