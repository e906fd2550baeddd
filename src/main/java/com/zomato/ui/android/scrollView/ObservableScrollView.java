/*
 * A ScrollView that passes each scroll-position change to one optional callback, giving only the
 * new horizontal and vertical offsets.
 */
package com.zomato.ui.android.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.common.ui.kit.scroll.OnScrollChangedCallback;

public class ObservableScrollView extends ScrollView {

    public OnScrollChangedCallback scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * super runs first; the old offsets are dropped, so a callback that needs deltas must keep the
     * previous values itself.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback listener) {
        this.scrollListener = listener;
    }
}
