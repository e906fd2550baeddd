/*
 * Button listener for a custom dialog opened from the bottom sheet. The positive button only
 * dismisses the dialog. The negative button first resolves the neutral action's click action
 * through the sheet's snippet interaction provider, then dismisses.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class AlertDialogListener(
    val bottomSheetFragment: CrystalBottomSheetFragmentV2,
    val alertActionData: AlertActionData?
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }

    override fun onNegativeClicked(dialog: ZCustomDialog?) {
        bottomSheetFragment?.snippetInteractionProvider?.let {
            it.resolveActionItem(
                alertActionData?.neutralAction?.clickAction
            )
        }
        dialog?.dismiss()
    }
}
