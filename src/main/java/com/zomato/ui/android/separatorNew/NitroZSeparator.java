/*
 * Draws a thin separator View whose shape, colour and size depend on the integer separatorType,
 * which comes from a constructor, the XML attributes or setZSeparatorType. onMeasure picks a
 * height, and for some types a width, per type. For horizontal styles it also widens the layout
 * margins once through addMargins, using the indent flags. onDraw then paints the chosen style
 * with the shared paint field, so a stroke width set for one style stays on it afterwards. The
 * menu style instead builds a fresh Paint and Path on each frame.
 */
package com.zomato.ui.android.separatorNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.utils.ResourceHelper;

/**
 * Separator drawn in one of several styles, chosen by type:
 * 0, 5: straight line
 * 1: horizontal dotted line
 * 2: pink line
 * 3: vertical dotted line
 * 4: dashed line
 * 6: vertical line
 * 7: menu separator with a triangle notch
 * 8: blank spacing
 */

public class NitroZSeparator extends View {

    /**
     * Reused by every onDraw call. The straight, dashed, pink and vertical styles overwrite its
     * colour and stroke width each time. The dotted styles set only the colour and draw circles
     * with the Paint's default fill style.
     */
    public Paint paint;
    public int separatorType;
    public int separatorColor;
    /**
     * When true, onMeasure uses the nitro_side_padding dimension as the extra left margin instead
     * of the view's start padding. bothSideIntended does the same for both sides at once.
     */
    public boolean leftIntended;
    public boolean rightIntended;
    public boolean bothSideIntended;
    /**
     * Guards addMargins so the extra margins are added at most once. onMeasure can run many times,
     * and without this flag the margins would grow on every pass.
     */
    public boolean marginsApplied = false;

    public NitroZSeparator(Context context) {
        super(context);
        separatorType = 0;
        separatorColor = ResourceHelper.getColor(R.color.z_color_separator);
        paint = new Paint();
    }

    /**
     * Unlike the other constructors, this one does not assign separatorColor, which stays 0 until
     * setSeparatorColor is called. Styles 0, 1, 3, 4, 5 and 6 draw with that value.
     */
    public NitroZSeparator(Context context, int separatorType) {
        super(context);
        this.separatorType = separatorType;
        paint = new Paint();
    }

    public NitroZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back to type 0, no indents and the z_color_separator colour. The
        // finally block recycles the TypedArray even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NitroZSeparator);
        try {
            separatorType = typedArray.getInt(R.styleable.NitroZSeparator_new_zseparator_type,0);
            leftIntended = typedArray.getBoolean(R.styleable.NitroZSeparator_is_left_intended,false);
            rightIntended = typedArray.getBoolean(R.styleable.NitroZSeparator_is_right_intended,false);
            bothSideIntended = typedArray.getBoolean(R.styleable.NitroZSeparator_left_right_intended,false);
            separatorColor = typedArray.getColor(R.styleable.NitroZSeparator_separator_color, ResourceHelper.getColor(R.color.z_color_separator));
        } finally {
            typedArray.recycle();
        }
        paint = new Paint();
    }

    /**
     * Adds leftValue and rightValue on top of the existing left and right margins, then requests a
     * new layout. It does nothing if the margins were already applied or the layout params are not
     * MarginLayoutParams. In that second case the flag stays false, so a later measure pass tries
     * again.
     */
    public final void addMargins(int leftValue, int rightValue) {
        if(!marginsApplied && getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            int left = marginLayoutParams.leftMargin + leftValue;
            int right = marginLayoutParams.rightMargin + rightValue;
            marginLayoutParams.setMargins(left,marginLayoutParams.topMargin,right,marginLayoutParams.bottomMargin);
            requestLayout();
            marginsApplied = true;
        }
    }

    /**
     * Returns a new stroke Paint on every call, with the separator_height stroke width and the
     * fixed z_color_separator colour, so the menu style ignores separatorColor.
     */
    public Paint getMenuSeparatorPaint() {
        Paint paint = new Paint();
        paint.setStrokeWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.separator_height));
        paint.setPathEffect(null);
        paint.setColor(ResourceHelper.getColor(R.color.z_color_separator));
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    /**
     * Traces a polyline at y equal to the triangle height with an upward notch: from x 0 to the
     * side padding, up to an apex at y 0 half a triangle width further on, down again at the full
     * triangle width, then on to the right edge. With side padding 16, half width 8 and height 8
     * the points are (0,8), (16,8), (24,0), (32,8), (width,8). It reads getWidth, so the result is
     * only meaningful after layout.
     */
    public Path getMenuSeparatorPath() {
        Path path = new Path();
        int sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
        int xLevel1 = sidePadding;
        int xLevel2 = xLevel1 + ResourceHelper.getDimensionPixelOffset(R.dimen.menu_triangle_half_width);
        int xLevel3 = xLevel1 + 2*ResourceHelper.getDimensionPixelOffset(R.dimen.menu_triangle_half_width);
        int yLevel1 = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_triangle_height);
        int yLevel2 = 0;
        int yLevel3 = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_triangle_height);

        // Start from left side of the screen
        path.moveTo(yLevel2,yLevel1);
        path.lineTo(xLevel1,yLevel1);

        // Move to triangle starting and draw upto 3rd vertex
        path.moveTo(xLevel1,yLevel1);
        path.lineTo(xLevel2,yLevel2);

        // Move to 3rd vertex and draw upto 4th vertex
        path.moveTo(xLevel2,yLevel2);
        path.lineTo(xLevel3,yLevel3);

        // Move to 4th vertex and draw remaining separator
        path.moveTo(xLevel3,yLevel3);
        path.lineTo(getWidth(),yLevel3);

        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        Paint paint = this.paint;
        // Dots and dashes are one diameter long with a gap of one radius, so each loop step
        // advances 3*radius. The radius is 1.5dp converted to pixels.
        int radius = ViewUtils.dpToPixels(getContext(),1.5f);
        int diameter = 2 * radius;
        switch(separatorType) {
            case 3:
                // Vertical Dotted Line
                int numberOfDiameters = (viewHeight + radius)/(diameter + radius);
                // numberOfDiameters counts the dots that fit with their gaps, and the leftover
                // space is split evenly above and below. With height 30 and radius 3: count = 33/9
                // = 3, remaining = 30 - 18 - 6 = 6, topMargin 3, and the loop runs from 6 to 24 in
                // steps of 9, giving dot centres at 6, 15 and 24.
                int remainingSpace = viewHeight - numberOfDiameters*diameter - (numberOfDiameters-1)*radius;
                int topMargin = remainingSpace/2;
                int startHeight = radius+topMargin;
                int endHeight = viewHeight-topMargin-radius;
                paint.setColor(separatorColor);
                for(int i=startHeight; i<=endHeight; i = i+radius+radius+radius) {
                    canvas.drawCircle(getMeasuredWidth() / 2, i, radius, paint);
                }
                break;
            case 1:
                //Horizontal Dotted Line
                numberOfDiameters = (viewWidth + radius) / (diameter + radius);
                // Uses the same centring, across the width. With width 30 and radius 3: start 3,
                // end 24, and the loop starts at 6, so the centres are at 6, 15 and 24 and the
                // dots span 3 to 27.
                remainingSpace = viewWidth - numberOfDiameters * diameter - (numberOfDiameters-1)*radius;
                int start = remainingSpace/2;
                int end = viewWidth - start - radius;
                paint.setColor(separatorColor);
                for (int i=start + radius; i<=end; i = i+radius+radius+radius) {
                    canvas.drawCircle(i, getMeasuredHeight() / 2, radius, paint);
                }
                break;
            case 4:
                // Dashed line
                numberOfDiameters = (viewWidth + radius)/(diameter+radius);
                // Uses the same spacing as the dots, but each step draws a segment one diameter
                // long starting at i. With width 30 and radius 3: start 3, giving dashes 3–9,
                // 12–18 and 21–27.
                remainingSpace = (viewWidth)-numberOfDiameters*diameter-(numberOfDiameters-1)*radius;
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                start = remainingSpace/2;
                for(int i=start; i<=viewWidth-start-radius; i = i+radius+radius+radius) {
                    canvas.drawLine(i, getHeight() / 2, i + diameter, getHeight() / 2, paint);
                }
                break;
            case 0:
            case 5:
                // Straight separator
                paint.setColor(separatorColor);
                // A stroke as wide as the view height, centred at height/2, makes the line fill
                // the whole view.
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;
            case 6:
                // Vertical separator
                paint.setColor(separatorColor);
                // Sets the stroke to the view's full width so the vertical line fills the view
                // sideways.
                paint.setStrokeWidth(getWidth());
                canvas.drawLine(getWidth()/2, 0, getWidth()/2, getHeight(), paint);
                break;
            case 2:
                // The pink style always uses color_pink_separator and ignores separatorColor.
                paint.setColor(ResourceHelper.getColor(R.color.color_pink_separator));
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;
            case 7:
                // Menu separator with a triangle notch
                canvas.drawPath(getMenuSeparatorPath(),getMenuSeparatorPaint());
                break;
            // Type 8 and any unknown type draw nothing; type 8 still takes up height through
            // onMeasure.
            default:
                break;
        }
    }

    /**
     * Only triggers a redraw; the measured size is not recomputed here.
     */
    public void setSeparatorColor(int separatorColor) {
        this.separatorColor = separatorColor;
        invalidate();
    }

    /**
     * Only invalidates and does not request a layout, so a type with a different size is measured
     * again only when some other layout pass happens.
     */
    public void setZSeparatorType(int separatorType) {
        this.separatorType = separatorType;
        invalidate();
    }

    /**
     * Redraws only. The flag is read in onMeasure, so it changes the margins only on a later
     * measure and only while addMargins has not yet applied them.
     */
    public void setBothSideIntented(boolean bothSideIntended) {
        this.bothSideIntended = bothSideIntended;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Types that do not set a width keep the incoming width spec
        int measuredWidth = widthMeasureSpec;
        int measuredHeight = 0;
        // The extra margin for each side is nitro_side_padding when that side, or both sides, are
        // indented; otherwise it is the view's own start or end padding.
        int leftMargin = leftIntended || bothSideIntended ? ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) : getPaddingStart();
        int rightMargin = rightIntended || bothSideIntended ? ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) : getPaddingEnd();

        switch (separatorType) {
            case 0:
            case 4:
            case 5:
                // Type 5 reserves nitro_vertical_padding_8 of height but draws the same
                // full-height line as type 0. Type 4 shares the straight height. resolveSize keeps
                // this size unless the parent's spec is exact or gives a smaller at-most bound.
                int height = separatorType==5 ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_8) : ResourceHelper.getDimensionPixelSize(R.dimen.straight_separator_height);
                measuredHeight = View.resolveSize(height, heightMeasureSpec);
                addMargins(leftMargin,rightMargin);
                break;
            case 1:
                measuredHeight = View.resolveSize(ResourceHelper.getDimensionPixelOffset(R.dimen.dotted_separator_height), heightMeasureSpec);
                addMargins(leftMargin,rightMargin);
                break;
            case 2:
                // The pink type takes a width of both margins plus pink_separator_width, not
                // resolved against the width spec. Its height is the vertical padding plus
                // pink_separator_height.
                measuredWidth = leftMargin + rightMargin + ResourceHelper.getDimensionPixelOffset(R.dimen.pink_separator_width);
                measuredHeight = getPaddingTop() + ResourceHelper.getDimensionPixelOffset(R.dimen.pink_separator_height) + getPaddingBottom();
                measuredHeight = View.resolveSize(measuredHeight, heightMeasureSpec);
                break;
            case 6:
                measuredWidth = View.resolveSize(ResourceHelper.getDimensionPixelOffset(R.dimen.straight_separator_height), widthMeasureSpec);
                // The vertical line asks for the parent's offered height plus padding, resolved so
                // that an exact or at-most spec caps it.
                measuredHeight = View.resolveSize(getPaddingTop() + View.MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom(), heightMeasureSpec);
                break;
            case 7:
                measuredHeight = View.resolveSize(ResourceHelper.getDimensionPixelOffset(R.dimen.menu_triangle_height), heightMeasureSpec);
                addMargins(leftMargin,rightMargin);
                break;
            case 8:
                // The blank spacing type only reserves sushi_spacing_micro of height and indents
                // like the horizontal lines.
                measuredHeight = View.resolveSize(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro), heightMeasureSpec);
                addMargins(leftMargin,rightMargin);
                break;
            case 3:
                // The vertical dotted type's width comes from vertical_dotted_separator_width; its
                // height is measured as for type 6.
                measuredWidth = View.resolveSize(ResourceHelper.getDimensionPixelOffset(R.dimen.vertical_dotted_separator_width), widthMeasureSpec);
                measuredHeight = View.resolveSize(getPaddingTop() + View.MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom(), heightMeasureSpec);
                break;
            default:
                // Unknown types end up 0 by 0, since measuredHeight is still 0.
                measuredWidth = 0;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
