/*
 * On any dismissal of a dialog it is attached to, this forgets FloatingToastDialog's current
 * toast.
 */
package app.toast

import android.content.DialogInterface

object OnDismissClearListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        FloatingToastDialog.currentToast = null
    }
}
