/*
 * Configures the WebView used by BankTransferInstructionFragment: when a page finishes loading it
 * sets overlay type 0 on the fragment's web_view_overlay, links keep loading inside the WebView,
 * and HTTP authentication challenges are declined.
 */
package app.payments.verification.view

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zomato.library.payments.verification.view.BankTransferInstructionFragment
import com.zomato.ui.android.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class VerificationWebViewClient(private val fragment: BankTransferInstructionFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val overlayData = NitroOverlayData()
        overlayData.setOverlayType(0)
        // findViewById returns null when the fragment view has no such overlay, and then the
        // overlay update is skipped.
        val overlay = fragment.fragmentView.findViewById<NitroOverlay<NitroOverlayData>>(R.id.web_view_overlay)
        overlay?.setItem(overlayData)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView load every requested URL itself.
        return false
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        // Cancelling supplies no credentials, so pages behind HTTP authentication do not load.
        handler.cancel()
    }
}
