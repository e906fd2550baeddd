/*
 * The positive button only dismisses the dialog. The negative button cancels it, sets skipNextBack
 * and then triggers a back press, so the flag is already true when that back press runs.
 */
package address.view.listeners

import dialog.listeners.ZCustomDialog

class ConfirmLocationDialogListener(val owner: ConfirmLocationDialogObserver<*>) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.cancel()
        owner.fragment.skipNextBack = true
        owner.fragment.activity?.onBackPressed()
    }

}
