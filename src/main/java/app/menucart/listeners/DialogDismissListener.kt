/*
 * Closes a dialog from either button: the negative button cancels it and the positive button
 * dismisses it.
 */
package app.menucart.listeners

import dialog.listeners.ZCustomDialog

class DialogDismissListener : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.cancel()
    }

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.dismiss()
    }
}
