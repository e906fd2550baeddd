/*
 * Button listener whose positive and negative handlers both just dismiss the dialog. showMessage
 * in GoldUnlockActivity attaches it.
 */
package com.application.zomato.red.nitro.alvotia.view

import dialog.listeners.ZCustomDialog

class GoldUnlockDialogListener : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        zCustomDialog.dismiss()
    }
}
