/*
 * Forwards the web view's callbacks to a delegate that a screen sets. Page starts, finishes and
 * errors run the base class first and then reach the delegate, while link decisions come only from
 * the delegate.
 */
package app.base.ui.kit.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The kit web view's client: hands page starts, finishes, main-frame load errors and link
 * navigation to [webViewDelegate]; without one, the web view behaves as by default.
 */
open class BaseWebViewClient : WebViewClient() {
    @JvmField
    var webViewDelegate: WebViewDelegate? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewDelegate?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewDelegate?.onPageFinished(view, url)
    }

    /**
     * Only the URL string is passed on, so both overrides reach the same delegate method; a null
     * request gives a null url.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        webViewDelegate?.shouldOverrideUrlLoading(view, request?.url?.toString()) ?: false

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        webViewDelegate?.shouldOverrideUrlLoading(view, url) ?: false

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Failed subresources such as images and scripts are dropped, so only a failed main-frame
        // load reaches the delegate; a missing error falls back to ERROR_UNKNOWN.
        if (request?.isForMainFrame == true) {
            webViewDelegate?.onReceivedError(
                error?.errorCode ?: ERROR_UNKNOWN,
                error?.description,
                request.url?.toString(),
                view?.url
            )
        }
    }
}
