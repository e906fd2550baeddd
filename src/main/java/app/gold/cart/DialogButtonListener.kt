/*
 * Adapts two plain click listeners to the custom dialog's button callbacks and closes the dialog
 * after either button is handled.
 */
package app.gold.cart

import android.view.View
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class DialogButtonListener(
    @Suppress("UNUSED_PARAMETER") data: AlertActionData,
    private val positiveButton: View.OnClickListener?,
    private val negativeButton: View.OnClickListener?
) : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        // The dialog's currently focused view is passed as the clicked view. The dialog is
        // dismissed even when no listener is set.
        negativeButton?.onClick(zCustomDialog.currentFocus)
        zCustomDialog.dismiss()
    }

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        positiveButton?.onClick(zCustomDialog.currentFocus)
        zCustomDialog.dismiss()
    }
}
