/*
 * Routes both buttons of a custom alert dialog to the cart fragment's dismissDialogAndNotify. Each
 * call is marked as clicked and passes the action type configured for the pressed button, along
 * with the dialog.
 */
package app.cart.view

import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class AlertDialogCallback(
    private val fragment: LorneVioV2CartFragment,
    private val alertData: AlertActionData,
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        LorneVioV2CartFragment.dismissDialogAndNotify(
            fragment,
            clicked = true,
            type = alertData.postivedialogActionItem?.type,
            dialog = dialog,
        )
    }

    /**
     * The negative button takes the negative action item's type, and a missing item passes a null
     * type.
     */
    override fun onNegativeClicked(dialog: ZCustomDialog?) {
        LorneVioV2CartFragment.dismissDialogAndNotify(
            fragment,
            clicked = true,
            type = alertData.negativedialogActionItem?.type,
            dialog = dialog,
        )
    }
}
