package app.base.ui.kit.webview

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * What a screen hands its web view (through [BaseWebViewClient]) to hear of page loads and to
 * decide where links go.
 */
interface WebViewDelegate {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    /** True when the delegate handled [url] and the web view must not load it itself. */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedError(errorCode: Int, description: CharSequence?, failingUrl: String?, url: String?)
}
