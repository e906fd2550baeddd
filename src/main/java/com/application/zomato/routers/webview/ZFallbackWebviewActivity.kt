package com.application.zomato.routers.webview

import com.library.zomato.ordering.webview.WebViewActivity

/**
 * The in-app web view that a weblink opens in when it should go to a browser and none is there:
 * shows the "url" extra under the "title" extra, as WebViewActivity does.
 */
class ZFallbackWebviewActivity : WebViewActivity()
