package app.qrscanner.listeners

import android.view.View
import com.application.zomato.qrScanner.view.QrCaptureActivity

/** The exit snackbar's "leave" action: closes the scanner. */
class CloseClickListener(private val activity: QrCaptureActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
