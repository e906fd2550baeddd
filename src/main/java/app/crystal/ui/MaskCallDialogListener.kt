/*
 * Confirmation dialog listener. The positive button starts a masked call for the given action
 * through the bottom sheet's view model, then dismisses; the negative button only dismisses.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import dialog.listeners.ZCustomDialog

class MaskCallDialogListener(
    private val bottomSheetFragment: CrystalBottomSheetFragmentV2,
    private val maskCallAction: MaskCallAction
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        // The call is requested before the dialog closes; with no view model, it is silently
        // skipped.
        bottomSheetFragment.viewModel?.maskCall(maskCallAction)
        dialog?.dismiss()
    }

    override fun onNegativeClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
