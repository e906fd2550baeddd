/*
 * Shows a toast either through FloatingToastDialog's queue or inline inside a given ViewGroup,
 * sliding it in from the top. An inline toast replaces one already sitting as the parent's last
 * child. Unless its ttl is indefinite, it is removed after FloatingToastDialog's duration for that
 * ttl.
 */
package app.toast

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ToastType2ActionData

object ToastHelper {

    @JvmStatic
    fun show(
        view: View,
        data: ToastType2ActionData,
        actionHandler: ActionCardViewHolder.ActionHandler?
    ) {
        // A data.context of 0 hands the toast to FloatingToastDialog.enqueue. Any other value
        // needs view to be a ViewGroup, otherwise nothing is shown.
        if (data.context == 0) {
            FloatingToastDialog.enqueue(view.context, data, actionHandler)
        } else if (view is ViewGroup) {
            val parent = view
            val parentContext = parent.getContext()
            val toastView = FloatingToastDialog.createView(parentContext, data, actionHandler)

            // 1. Remove existing toast if present
            val lastChild = parent.getChildAt(parent.getChildCount() - 1)
            // findViewById also matches the child itself, so an earlier toast added here as the
            // last child is found and removed.
            val rootView = lastChild.findViewById<LinearLayout?>(R.id.toast_root)
            if (rootView != null) {
                parent.removeViewAt(parent.getChildCount() - 1)
            }

            // 2. Add new toast
            TransitionManager.beginDelayedTransition(parent, Slide(Gravity.TOP))
            parent.addView(toastView)

            // 3. Auto dismiss
            if (data.ttl != "indefinite") {
                // If a newer toast has already replaced this one, removeView finds no such child
                // and changes nothing.
                parent.postDelayed({
                    TransitionManager.beginDelayedTransition(parent, Slide(Gravity.TOP))
                    parent.removeView(toastView)
                }, FloatingToastDialog.getDurationMillis(data.ttl))
            }
        }
    }
}
