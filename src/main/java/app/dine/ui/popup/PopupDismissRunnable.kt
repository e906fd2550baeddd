/*
 * Stateless runnable that DelayedShowRunnable posts to dismiss the popup when its timer ends.
 */
package app.dine.ui.popup

object PopupDismissRunnable : Runnable {
    override fun run() {
        PopupManager.dismiss()
    }
}
