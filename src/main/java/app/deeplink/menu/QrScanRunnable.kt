package app.deeplink.menu

import android.net.Uri
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter

/**
 * Opens the QR scanner once the user is logged in; the deep link's query is handed over as the
 * scanner's query map.
 */
class QrScanRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        router.startIntents(QrCaptureActivity.createIntent(router, uri.query, null))
    }
}
