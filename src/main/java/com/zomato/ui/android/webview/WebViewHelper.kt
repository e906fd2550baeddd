package com.zomato.ui.android.webview

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings shared by the web views that show server pages (instructions and the like).
 */
object WebViewHelper {
    /**
     * Enables JavaScript and DOM storage, and loads every page from the network so no stale page
     * is shown. A null view is left alone.
     */
    @JvmStatic
    fun setupWebView(webView: WebView?) {
        val settings = webView?.settings ?: return
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }
}
