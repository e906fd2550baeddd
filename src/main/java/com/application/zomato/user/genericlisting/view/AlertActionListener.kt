/*
 * Connects the listing's custom dialog to the fragment. Each button hands its own dialog action
 * item's click data to the fragment's interaction provider and then dismisses the dialog.
 */
package com.application.zomato.user.genericlisting.view

import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

/** The listing's alert: each button runs its own action, then the alert closes. */
class AlertActionListener(private val fragment: ValdaLorFragment, private val data: AlertActionData) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        fragment.interactionProvider?.performClickAction(data.postivedialogActionItem?.clickActionItemData)
        // The dialog closes even when the provider or the action item is null, because the safe
        // calls skip only the dispatch.
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        fragment.interactionProvider?.performClickAction(data.negativedialogActionItem?.clickActionItemData)
        zCustomDialog.dismiss()
    }
}
