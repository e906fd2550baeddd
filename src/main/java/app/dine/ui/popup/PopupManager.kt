package app.dine.ui.popup

import android.os.Handler
import android.view.ViewTreeObserver
import android.widget.PopupWindow

/**
 * Only one popup is tracked at a time; a new popup replaces these fields.
 */
object PopupManager {
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var popup: PopupWindow? = null
    var shown = false
    val handler = Handler()

    fun dismiss() {
        layoutListener?.let {
            popup?.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }

        popup?.takeIf {
            it.isShowing
        }?.dismiss()
        // A null token clears every pending callback on this handler, including delayed show and
        // auto-dismiss.
        handler.removeCallbacksAndMessages(null)
        shown = false
    }
}
