/*
 * A Runnable that dismisses its dialog, for posting to a view's message queue.
 */
package app.menucart.listeners

import dialog.listeners.ZCustomDialog

class EDVDialogShowDismissTask(val dialog: ZCustomDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
