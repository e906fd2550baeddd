/*
 * Shows icon glyphs by drawing text in the icon typeface supplied by FontWrapper. Each constructor
 * with attributes reads the feedback and shadow flags before it calls init. That order matters
 * because init uses both flags. init applies the typeface and anti-aliasing, records the current
 * text color, and adds a touch listener when feedback is enabled. It then applies the shadow. In
 * the layout editor the whole setup is skipped.
 */
package com.zomato.ui.android.iconFonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.touch.IconFontTouchListener;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class IconFont extends TextView {
    /**
     * This records the text color at init time, before anything else has changed it.
     */
    public int originalTextColor;

    public boolean enableFeedback;

    public FontWrapper.Fonts fontType = FontWrapper.Fonts.IconFont;

    public boolean enableShadow;

    public IconFont(Context context) {
        // With no attributes, enableFeedback and enableShadow stay false.
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }

    public IconFont(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        if (!isInEditMode()) {
            readAttributes(attrs);
            init();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            readAttributes(attrs);
            init();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            readAttributes(attrs);
            init();
        }
    }

    private FontWrapper.Fonts getTypeFace() {

        return fontType;
    }

    public final void readAttributes(AttributeSet attrs) {

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.IconFont);
        enableFeedback = attributes.getBoolean(R.styleable.IconFont_iconfont_enable_feedback, false);
        enableShadow = attributes.getBoolean(R.styleable.IconFont_iconfont_enable_shadow, false);
        attributes.recycle();
    }

    public void init() {

        try {
            // A failed typeface lookup is logged and the view keeps its default typeface.
            setTypeface(FontWrapper.getTypeface(getTypeFace()));
        } catch (Throwable t) {
            ZCrashLogger.logException(t);
        }

        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        originalTextColor = getCurrentTextColor();
        try {
            if (enableFeedback) {
                setOnTouchListener(new IconFontTouchListener(this));
            }
        } catch (Exception e) {

            ZCrashLogger.logException(e);
        }

        updateShadow();
    }

    public final void updateShadow() {
        try {
            if (enableShadow) {
                // The shadow layer is always set, with radius 2 and offset 1,1. When shadow is
                // off, only the color changes to transparent.
                setShadowLayer(2, 1, 1, getResources().getColor(R.color.text_shadow));
            } else {
                setShadowLayer(2, 1, 1, getResources().getColor(R.color.color_transparent));
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public boolean getShadowOnIconFont() {
        return enableShadow;
    }

    /**
     * The shadow is updated at once, so toggling it takes effect without any further call.
     */
    public void setShadowOnIconfont(boolean enableShadow) {
        this.enableShadow = enableShadow;
        updateShadow();
    }
}
