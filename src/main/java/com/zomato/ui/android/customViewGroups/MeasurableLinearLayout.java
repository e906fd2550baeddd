/*
 * A LinearLayout that, after each layout pass, reports its own bounds to an optional
 * LayoutCallback; the setter stores the callback and onLayout reads it, so nothing is reported
 * until one is set.
 */
package com.zomato.ui.android.customViewGroups;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import lib.common.ui.kit.layout.LayoutCallback;

public class MeasurableLinearLayout extends LinearLayout {


    public MeasurableLinearLayout(Context context) {
        super(context);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasurableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MeasurableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LayoutCallback layoutCallback;

    /**
     * super lays out the children first, so the callback sees a finished layout; l, t, r and b are
     * this view's edges relative to its parent, and a null callback is simply skipped.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutCallback != null) {
            layoutCallback.onMeasurableLayout(l, t, r, b);
        }
    }

    public void setMeasurableLayoutCallBack(LayoutCallback lcb) {
        layoutCallback = lcb;
    }

}
