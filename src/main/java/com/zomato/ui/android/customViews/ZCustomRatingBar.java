/*
 * A RatingBar whose constructors each run one routine after super that, on API 24 alone, writes
 * 0.6 into AbsSeekBar's private touch progress offset field through reflection; on other levels it
 * behaves as a plain RatingBar.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;
import android.widget.RatingBar;

import com.zomato.commons.logging.ZCrashLogger;

import java.lang.reflect.Field;

public class ZCustomRatingBar extends RatingBar {

    public ZCustomRatingBar(Context context) {
        super(context);
        fixTouchProgressOffset();
    }

    public ZCustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fixTouchProgressOffset();
    }

    public ZCustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixTouchProgressOffset();
    }

    public ZCustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fixTouchProgressOffset();
    }


    /**
     * Sets the seek bar's touch progress offset through reflection on API 24 devices.
     */
    public final void fixTouchProgressOffset() {
        // This is an equality test, so levels above or below 24 skip the reflection entirely.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                // getDeclaredField searches only AbsSeekBar's own fields by exact name, and
                // setAccessible lifts the private access check before the write on this instance.
                Field touchProgressOffset = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                touchProgressOffset.setAccessible(true);
                touchProgressOffset.set(this, 0.6f);
            } catch (NoSuchFieldException e) {
                // Both failures are only logged, and the constructor finishes with the field
                // untouched.
                ZCrashLogger.logException(e);
            } catch (IllegalAccessException e) {
                ZCrashLogger.logException(e);
            }
        }
    }
}
