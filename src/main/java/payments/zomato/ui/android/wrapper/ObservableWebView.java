/*
 * WebView subclass that, in each of its three constructors, registers a JavaScript bridge named
 * "Android" whose track method does nothing. It also passes each scroll change on to an optional
 * OnScrollChangedCallback. The fading-edge strength overrides return the superclass values
 * unchanged.
 */
package payments.zomato.ui.android.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import app.base.ui.kit.javascript.TrackingJsInterface;
import app.common.ui.kit.scroll.OnScrollChangedCallback;
import app.ui.webview.NestedWebView;

public class ObservableWebView extends NestedWebView {

    public OnScrollChangedCallback scrollCallback;

    public boolean fadingEdgeEnabled = true;

    public ObservableWebView(Context context) {
        super(context);
        registerJsBridge();
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerJsBridge();
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerJsBridge();
    }

    /**
     * Builds a new bridge object on each call, so each registration gets its own instance.
     */
    private TrackingJsInterface getJavaScriptInterface() {
        return new TrackingJsInterface() {
            // Tracking calls from the page are ignored
            @Override
            @JavascriptInterface
            public void track(String event) {
            }
        };
    }

    /**
     * Runs from every constructor; because it is final, a subclass cannot replace this call that
     * runs while the object is still being built.
     */
    public final void registerJsBridge() {
        addJavascriptInterface(getJavaScriptInterface(), "Android");
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback stays null until setOnScrollChangedCallback is called. Only the new
        // horizontal and vertical offsets are passed on, and the old ones are dropped.
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(l, t);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }
}
