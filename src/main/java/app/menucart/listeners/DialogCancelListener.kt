/*
 * Passes a dialog's cancellation, such as a back press, to the unlock popup holder's cancel
 * method.
 */
package app.menucart.listeners

import android.content.DialogInterface
import app.gold.listener.UnlockPopupHolder

internal class DialogCancelListener(private val handler: UnlockPopupHolder) :
    DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface?) {
        handler.cancel()
    }

}
