/*
 * Renders a count as a NitroTextView drawn on a filled oval, made square at one of three CountType
 * sizes. The XML constructors read colors, text size and count type from attributes into the
 * fields, then setupView applies them, so readAttributes must run first; getCountviewHeight lets
 * callers query the size the current type resolves to.
 */
package com.zomato.ui.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.utils.ResourceHelper;

public class ZCountView extends NitroTextView {


    /**
     * BIG and SMALL take their side length from dimension resources; CUSTOM uses customSize and
     * the attribute text size.
     */
    public enum CountType {
        BIG,
        SMALL,
        CUSTOM
    }

    public @ColorInt
    int bgColor;

    public @ColorInt
    int textColor;

    /**
     * Side length in pixels for CUSTOM; read from the custom size attribute, 0 when it is absent.
     */
    public int customSize;

    public float textSize;

    public CountType countType = CountType.BIG;


    /**
     * Skips readAttributes, so setupView runs with the field defaults: countType BIG, both colors
     * and customSize 0.
     */
    public ZCountView(Context context) {
        super(context);
        setupView();
    }

    /**
     * Resolves the same dimension resources that setupView applies per type; CUSTOM returns
     * customSize unchanged.
     */
    public int getCountviewHeight() {
        switch (countType) {
            case SMALL:
                return ResourceHelper.getDimensionPixelOffset(R.dimen.internal_textview_eight);
            case BIG:
                return ResourceHelper.getDimensionPixelOffset(R.dimen.iconfont_size_big);
            case CUSTOM:
                return customSize;
            default:
                return 0;
        }
    }

    public ZCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
        setupView();
    }

    public ZCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, context);
        setupView();
    }

    public ZCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, context);
        setupView();
    }

    public final void readAttributes(AttributeSet attrs, Context context) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ZCountView);
        bgColor = arr.getColor(R.styleable.ZCountView_zcountView_bg_color, getResources().getColor(R.color.color_primary));
        textColor = arr.getColor(R.styleable.ZCountView_zcountView_text_color, getResources().getColor(R.color.color_white));
        textSize = arr.getDimension(R.styleable.ZCountView_zcountview_text_size, getResources().getDimension(R.dimen.textview_count));
        // The count_type integer maps as follows: 0 gives BIG, 2 gives CUSTOM and reads the custom
        // size, and any other value, for example 1 or 5, gives SMALL.
        int num = arr.getInt(R.styleable.ZCountView_count_type, 0);
        if (num == 0) {
            countType = CountType.BIG;
        } else if (num == 2) {
            countType = CountType.CUSTOM;
            customSize = (int) arr.getDimension(R.styleable.ZCountView_zcountView_custom_size, 0);
        } else {
            countType = CountType.SMALL;
        }
        arr.recycle();
    }

    public void setupView() {
        setBackgroundCustomColor(bgColor);
        setNitroTextViewType(24);
        // Only CUSTOM applies the attribute text size; BIG and SMALL leave the text size as the
        // preceding calls set it.
        if (countType == CountType.CUSTOM) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        setTextColorType(5);
        setMaxLines(1);
        // Runs after setTextColorType, so the attribute color is the last text color applied.
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        switch (countType) {
            case SMALL:
                setCountViewDimentions(getResources().getDimensionPixelOffset(R.dimen.internal_textview_eight));
                break;
            case BIG:
                setCountViewDimentions(getResources().getDimensionPixelOffset(R.dimen.iconfont_size_big));
                break;
            case CUSTOM:
                setCountViewDimentions(customSize);
                break;
        }

    }

    public void setBackgroundCustomColor(@ColorInt int bgColor) {
        ShapeDrawable sd = new ShapeDrawable(new OvalShape());
        Paint p = sd.getPaint();
        p.setColor(bgColor);
        setBackground(sd);
    }

    /**
     * Height and width get the same value, so the oval background draws as a circle; for example,
     * a 24-pixel size gives a 24 by 24 badge.
     */
    public void setCountViewDimentions(int height) {
        setHeight(height);
        setWidth(height);
    }

}
