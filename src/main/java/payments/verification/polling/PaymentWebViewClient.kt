/*
 * WebView client for the payment page shown in GenericWebViewFragment. Navigation stays inside the
 * WebView, and each finished page load hides the fragment's overlay view. HTTP basic-auth
 * challenges are answered with credentials from PaymentsSdkState's environment data, but only when
 * the challenging host matches the payments base URL host. Any other host falls through to the
 * default WebViewClient handling.
 */
package payments.verification.polling

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util3.PaymentsSdkState
import commons.base.utils.helpers.CoroutineUtils
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment
import payments.zomato.ui.android.R

class PaymentWebViewClient(private val fragment: GenericWebViewFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView load every requested URL itself instead of handing it
        // to another app.
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Runs after every finished load, including redirects, so the overlay stays hidden once
        // any page ends.
        val overlayView = fragment.fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay)
        overlayView.visibility = View.GONE
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        // When the base URL parses without a host (for example, it has no scheme), the raw base
        // URL string itself is compared with the host, ignoring case.
        val environmentData = PaymentsSdkState.environmentData
        // Answer the auth challenge with the configured credentials only for the payments host
        if (environmentData != null && (Uri.parse(environmentData.paymentsBaseUrl).host ?: environmentData.paymentsBaseUrl).equals(host, ignoreCase = true) && environmentData.paymentsBasicAuth != null) {
            // Index 0 is passed as the username and index 1 as the password, so the split must
            // give at least two parts.
            val credentials = CoroutineUtils.splitBasicAuth(environmentData.paymentsBasicAuth!!)
            handler.proceed(credentials[0], credentials[1])
        } else {
            // The default WebViewClient handling cancels the auth request, so non-matching hosts
            // get no credentials.
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
