/*
 * Ignores the emitted value and calls showProgressState on the capture activity each time the
 * value changes.
 */
package app.qrscanner.listeners

import androidx.lifecycle.Observer
import com.application.zomato.qrScanner.view.QrCaptureActivity

class ResetObserver<T>(private val activity: QrCaptureActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.showProgressState()
    }
}
