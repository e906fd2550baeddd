package app.base.ui.lib.toast

import app.toast.FloatingToastDialog

/**
 * Releases the floating toast: a queued show is cancelled and the toast on screen is dismissed.
 */
object ToastHandler {
    fun release() {
        FloatingToastDialog.dismissCurrent()
    }
}
