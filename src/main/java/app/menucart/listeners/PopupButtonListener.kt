package app.menucart.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Closes the custom cart popup shown in the dialog when its button is tapped.
 */
class PopupButtonListener(private val view: View, private val dialog: AlertDialog) {

    fun onButtonClicked() {
        if (view.isAttachedToWindow) {
            dialog.dismiss()
        }
    }
}
