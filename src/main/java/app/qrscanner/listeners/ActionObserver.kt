/*
 * Handles a resolved action: a non-null ActionItemData goes to n7.b0.a.A0 with the capture
 * activity, an event keyed by CanonicalKeyBeta is published unless the action is a toast, and the
 * scanner's bottom sheet is then collapsed.
 */
package app.qrscanner.listeners

import app.location.CanonicalKeyBeta
import app.events.Event
import app.events.EventBus
import androidx.lifecycle.Observer
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData

class ActionObserver<T>(private val activity: QrCaptureActivity) : Observer<T> {
    /**
     * A null value does nothing, and a non-null value of another type fails the cast.
     */
    override fun onChanged(t: T) {
        //handle success actionItemData
        val data = t as ActionItemData?
        data?.let {
            n7.b0.a.A0(activity, it, null, 4)
            //publish an event unless the action only shows a toast
            if (it.actionData !is ToastActionData) EventBus.publish(
                Event(
                    CanonicalKeyBeta,
                    ""
                )
            )
            //collapse bottomsheet
            QrCaptureActivity.collapseBottomSheet(activity)
        }
    }
}
