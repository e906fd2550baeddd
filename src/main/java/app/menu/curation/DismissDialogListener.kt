/*
 * Dialog button listener whose positive and negative clicks both just dismiss the dialog.
 */
package app.menu.curation

import dialog.listeners.ZCustomDialog

class DismissDialogListener : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.dismiss()
    }
}
