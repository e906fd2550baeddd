/*
 * Focuses the first generated code field, if there is one. Then, after a 150 ms delay posted on
 * that field, it toggles the soft keyboard. With no fields it does nothing.
 */
package app.qrscanner.listeners

import com.application.zomato.qrScanner.view.QrCaptureActivity
import app.utils.KeyboardHelper

class FocusFirstFieldRunnable(private val activity: QrCaptureActivity): Runnable {
    override fun run() {
        activity.inputFields.getOrNull(0)?.apply {
            requestFocus()
            postDelayed(object : Runnable {
                override fun run() {
                    KeyboardHelper.toggleKeyboard(activity)
                }
            }, 150L)
        }
    }
}
