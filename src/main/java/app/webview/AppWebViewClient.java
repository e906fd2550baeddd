/*
 * WebViewClient that forwards page start, page finish, URL-override and load-error events to an
 * optional PageEventListener held in a public field. Load errors are forwarded only for URLs that
 * NetworkUtils.shouldReportError accepts, and HTTP auth challenges are answered with fixed
 * credentials or cancelled.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.token.NetworkUtils;

public class AppWebViewClient extends WebViewClient {
    /**
     * May be null; each callback that uses it checks it first, and URL loading then falls back to
     * the default WebViewClient behavior.
     */
    public PageEventListener listener;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (listener != null) {
            listener.onPageFinished2(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (listener != null) {
            listener.onPageStarted2(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload reports errors for resource requests as well as pages; NetworkUtils
        // decides from the URL which ones reach the listener.
        if (NetworkUtils.shouldReportError(request.getUrl().toString())) {
            if (listener != null) {
                listener.onLoadError();
            }
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, String host, String realm) {
        // Credentials are supplied only when the host asking for them contains "zdev"; any other
        // auth request is cancelled.
        if (host != null && host.contains("zdev")) {
            handler.proceed("zdev", "PASSWORD_PLACEHOLDER");
        } else {
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When a listener is set, it decides for every URL; without one the default implementation
        // applies.
        if (listener != null) {
            return listener.shouldOverrideUrl(view, url);
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Same URL filter as the request-based overload, applied here to the failing URL string.
        if (NetworkUtils.shouldReportError(failingUrl)) {
            if (listener != null) {
                listener.onLoadError();
            }
        }
    }
}
