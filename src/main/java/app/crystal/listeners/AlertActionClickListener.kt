/*
 * Handles the two buttons of a custom alert dialog: the negative button passes the alert's neutral
 * click action to the fragment's interaction provider, and both buttons then dismiss the dialog.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class AlertActionClickListener(private val fragment: CrystalBottomSheetFragment, private val alertAction: AlertActionData?) : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(dialog: ZCustomDialog?) {
        fragment.interactionProvider?.handleAction(alertAction?.neutralAction?.clickAction)
        dialog?.dismiss()
    }

    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
