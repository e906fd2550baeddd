/*
 * Routes the window's own dismissal back through PopupManager so its shared state is reset.
 */
package app.dine.ui.popup

import android.widget.PopupWindow

object PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        PopupManager.dismiss()
    }
}
