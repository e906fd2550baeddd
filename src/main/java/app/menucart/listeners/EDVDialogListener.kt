/*
 * Closes the dialog on a later pass of the view's queue for either button by posting a dismiss
 * task. The negative button also dismisses the EDVFragment itself.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.EDVFragment
import dialog.listeners.ZCustomDialog

class EDVDialogListener(val fragment: EDVFragment) : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        fragment.view?.post(EDVDialogShowDismissTask(zCustomDialog))
        // isAdded skips fragments already detached; allowing state loss lets this run after the
        // state is saved.
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        fragment.view?.post(EDVDialogHideDismissTask(zCustomDialog))
    }
}
