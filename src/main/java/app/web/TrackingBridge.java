/*
 * Interface whose track method is exposed to page JavaScript when an implementation is added to a
 * WebView.
 */
package app.web;

import android.webkit.JavascriptInterface;

public interface TrackingBridge {

    @JavascriptInterface
    void track(String params);
}
