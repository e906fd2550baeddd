/*
 * A FrameLayout whose constructors each inflate the progress_footer layout into it; it adds no
 * other behavior.
 */
package com.zomato.ui.android.customViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;

public class ZProgressFooter extends FrameLayout {

    public ZProgressFooter(Context context) {
        super(context);
        inflateLayout();
    }

    public ZProgressFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ZProgressFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZProgressFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    /**
     * attachToRoot is true, so the layout's views become children of this frame. The method is
     * final because constructors call it, and each extra call would add another copy.
     */
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.progress_footer, this, true);
    }
}
