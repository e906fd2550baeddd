/*
 * Button listener for a dialog about a masked call; it holds the action to run on confirmation.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import dialog.listeners.ZCustomDialog

class MaskCallDialogListener(private val fragment: CrystalBottomSheetFragment, private val action: MaskCallAction) : ZCustomDialog.ButtonListener {

    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        // The masked call is requested through the view model before the dialog closes; a missing
        // view model skips the call, but the dialog is still dismissed.
        fragment.viewModel?.performMaskCall(action)
        dialog?.dismiss()
    }

    override fun onNegativeClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
