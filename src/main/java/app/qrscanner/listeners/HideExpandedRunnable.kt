/*
 * Sets the expanded sheet's view group to GONE when run, so it is hidden and takes no layout
 * space.
 */
package app.qrscanner.listeners

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity

class HideExpandedRunnable(private val activity: QrCaptureActivity): Runnable {
    override fun run() {
        activity.findViewById<LinearLayout>(R.id.expandedViewGroup).apply {
            visibility = View.GONE
        }
    }
}
