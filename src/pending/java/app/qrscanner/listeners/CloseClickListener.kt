package app.qrscanner.listeners

import android.view.View
import com.application.zomato.qrScanner.view.QrCaptureActivity
import app.commons.permissions.PermissionChecker

class CloseClickListener(private val activity: QrCaptureActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        PermissionChecker.checkPermission(activity)
    }
}
