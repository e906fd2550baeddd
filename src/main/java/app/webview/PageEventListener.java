/*
 * Callbacks to which AppWebViewClient forwards page lifecycle events, URL overrides and filtered
 * load errors.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageEventListener {
    void onPageStarted2(WebView view, String url, Bitmap favicon);

    boolean shouldOverrideUrl(WebView view, String url);

    void onPageFinished2(WebView view, String url);

    void onLoadError();
}
