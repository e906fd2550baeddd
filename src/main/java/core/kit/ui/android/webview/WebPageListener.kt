package core.kit.ui.android.webview

import android.graphics.Bitmap
import android.webkit.WebView

/** A web page's load events, as a page's web view client reports them to its screen. */
interface WebPageListener {
    fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished2(view: WebView?, url: String?)

    fun onError(errorCode: Int, description: CharSequence?, failingUrl: String?, headers: String?)

    fun showLoading()

    fun setVisible()
}
