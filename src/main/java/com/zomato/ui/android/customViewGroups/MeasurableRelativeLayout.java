/*
 * A RelativeLayout that hands its own bounds to an optional LayoutCallback at the end of every
 * layout pass; the callback is held in a public field that the setter or callers may assign.
 */
package com.zomato.ui.android.customViewGroups;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import lib.common.ui.kit.layout.LayoutCallback;

public class MeasurableRelativeLayout extends RelativeLayout {

      public MeasurableRelativeLayout(Context context) {
        super(context);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MeasurableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LayoutCallback layoutCallback;

    /**
     * The callback fires only after super.onLayout has placed the children, and is skipped while
     * the field is null; the coordinates are relative to the parent.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutCallback != null) {
            layoutCallback.onMeasurableLayout(l, t, r, b);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the reporting.
     */
    public void setMeasurableLayoutCallBack(LayoutCallback lcb) {
        layoutCallback = lcb;
    }
}
