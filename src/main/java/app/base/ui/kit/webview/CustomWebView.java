package app.base.ui.kit.webview;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.webview.NestedWebView;

/**
 * The kit's base web view: a nested-scrolling web view (its twin in the payments kit extends
 * NestedWebView directly), which the app's web views build on.
 */
public class CustomWebView extends NestedWebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
