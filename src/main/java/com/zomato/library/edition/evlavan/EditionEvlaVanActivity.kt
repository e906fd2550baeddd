/*
 * Hosts a WebView configured entirely from the launching intent's extras. Without a url the
 * activity finishes at once. Otherwise the page loads with JavaScript on, and a client stops any
 * navigation whose url starts with the listen url. A popup url is scheduled on a main-thread
 * Handler. onDestroy drops every pending post before it destroys the WebView and nulls the field,
 * so a late popup cannot reach a destroyed view.
 */
package com.zomato.library.edition.evlavan

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.edition.router.EditionDeepLinkRouter

/**
 * The edition web view (opened by EditionDeepLinkRouter.buildEvlaVanIntent): it loads the checkout
 * url under the given title, and finishes with RESULT_OK once the page goes to the listen url. When
 * a popup url is given, it is loaded after popup_duration seconds, by POST when the request type
 * says so.
 */
class EditionEvlaVanActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EditionDeepLinkRouter.KEY_URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // The title is set only when the extra is present; otherwise the activity keeps its
        // default title.
        intent.getStringExtra(EditionDeepLinkRouter.KEY_TITLE)?.let { title = it }
        val listenUrl = intent.getStringExtra(EditionDeepLinkRouter.KEY_LISTEN_URL)

        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, loadingUrl: String): Boolean {
                // This is a prefix match: a listen url ending in /done also matches that same url
                // with ?status=ok appended.
                if (!listenUrl.isNullOrEmpty() && loadingUrl.startsWith(listenUrl)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    // Returning true stops the WebView from loading the listen url itself.
                    return true
                }
                return false
            }
        }
        setContentView(view)
        // Kept in a field so the delayed post, onBackPressed and onDestroy all use the same view.
        webView = view
        view.loadUrl(url)

        val popupUrl = intent.getStringExtra(EditionDeepLinkRouter.KEY_POPUP_URL)
        if (!popupUrl.isNullOrEmpty()) {
            // A missing duration reads as 0, so the popup posts with no delay; a value of 3 gives
            // 3000 ms.
            val delaySeconds = intent.getIntExtra(EditionDeepLinkRouter.KEY_POPUP_DURATION, 0)
            val requestType = intent.getStringExtra(EditionDeepLinkRouter.KEY_REQUEST_TYPE)
            handler.postDelayed({
                // A null request type does not equal POST, so the popup then loads by GET.
                if (requestType.equals("POST", ignoreCase = true)) {
                    // The POST request sends an empty body.
                    webView?.postUrl(popupUrl, ByteArray(0))
                } else {
                    webView?.loadUrl(popupUrl)
                }
            }, delaySeconds * 1000L)
        }
    }

    override fun onBackPressed() {
        val view = webView
        // Back first steps through the page history and only leaves the activity when there is
        // none left.
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
