/*
 * Applies overlay data to the overlay view and sets its container's visibility from overlayType: 0
 * hides it, and 1 or 2 show it. Any other type leaves visibility unchanged, and a null value does
 * nothing.
 */
package app.qrscanner.listeners

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val activity: QrCaptureActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // If overlayQR is not a NitroOverlay, the safe cast skips setItem, but visibility still
        // changes.
        val data = t as NitroOverlayData?
        data?.let {
            (activity.findViewById<View>(R.id.overlayQR) as? NitroOverlay<NitroOverlayData>)?.setItem(it)
            when (it.overlayType) {
                0 -> {
                    activity.findViewById<FrameLayout>(R.id.overlayContainer).visibility = View.GONE
                }
                1 -> {
                    activity.findViewById<FrameLayout>(R.id.overlayContainer).visibility = View.VISIBLE
                }
                2 -> {
                    activity.findViewById<FrameLayout>(R.id.overlayContainer).visibility = View.VISIBLE
                }
            }
        }
    }
}
