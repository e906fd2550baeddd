/*
 * Draws a bold white text label on a filled shape: a rectangle with rounded right corners plus a
 * small triangular fold below its left edge, black or red depending on the arrow_type attribute.
 * init sizes the fold and styles the text, onMeasure adds room for the fold, and onDraw builds the
 * paint and path once and reuses them until invalidate clears them.
 */
package com.zomato.ui.android.tags;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.utils.ResourceHelper;

public class RestaurantTag extends TextView {
    public float arrowWidth;
    public float arrowHeight;
    public int arrowType;

    public Paint fillPaint;
    public Path arrowPath;

    public RestaurantTag(Context context) {
        super(context);
        init(null);
    }

    public RestaurantTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RestaurantTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(21)
    public RestaurantTag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * initializing the view
     */
    public final void init(AttributeSet attrs) {
        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
        // The fold is scaled from the exclusive-tag width by 31/474: a 474 px width gives a 31 px
        // wide fold and, on the next line, a 24.8 px height.
        arrowWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.zomato_exclusive_width) / 474f * 31f;
        arrowHeight = 0.8f * arrowWidth;
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.RestaurantTag);
        try {
            arrowType = styledAttributes.getInt(R.styleable.RestaurantTag_arrow_type, 0);
        } finally {
            styledAttributes.recycle();
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelSize2(R.dimen.padding_medium));
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        setTextColor(ResourceHelper.getColor3(R.color.color_white));
    }

    @Override
    public void invalidate() {
        // Dropping the cached paint and path makes the next onDraw rebuild them from the current
        // arrowType and canvas bounds.
        super.invalidate();
        fillPaint = null;
        arrowPath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The cache is built during drawing because it needs the canvas clip bounds; arrowType 1
        // picks red and every other value black.
        if (fillPaint == null || arrowPath == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            switch (arrowType) {
                case 0:
                    fillPaint.setColor(ResourceHelper.getColor3(R.color.sushi_color_black));
                    break;
                case 1:
                    fillPaint.setColor(ResourceHelper.getColor3(R.color.sushi_color_red));
                    break;
                default:
                    fillPaint.setColor(ResourceHelper.getColor3(R.color.sushi_color_black));
                    break;
            }
            arrowPath = new Path();
            RectF backgroundRect = new RectF(canvas.getClipBounds());
            backgroundRect.bottom -= arrowHeight;
            backgroundRect.top += arrowHeight;
            float roundRadius = ResourceHelper.getDimension2(R.dimen.nitro_vertical_padding_4);
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the right-hand corners are rounded and the left edge stays square where the
            // fold joins.
            float[] radii = new float[8];
            radii[2] = radii[3] = roundRadius;
            radii[4] = radii[5] = roundRadius;
            radii[6] = radii[7] = 0f;
            arrowPath.addRoundRect(backgroundRect, radii, Path.Direction.CW);
            // The triangle runs from the view's bottom edge at arrowWidth up to the rectangle's
            // bottom-left corner and back along its bottom edge, forming the fold.
            arrowPath.moveTo(arrowWidth, getHeight());
            arrowPath.lineTo(0, backgroundRect.bottom);
            arrowPath.lineTo(arrowWidth, backgroundRect.bottom);
            arrowPath.close();
        }
        canvas.drawPath(arrowPath, fillPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fractions are truncated: an arrowHeight of 24.8 adds 24 px.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (int) arrowHeight);
    }
}
