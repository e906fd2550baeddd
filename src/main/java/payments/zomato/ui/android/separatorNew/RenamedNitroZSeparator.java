/*
 * Draws a separator whose shape comes from separatorType: a solid horizontal line (0 and 5),
 * dotted horizontal (1), pink bar (2), dotted vertical (3), dashed horizontal (4), solid vertical
 * line (6), or a line with a triangular notch (7). onMeasure sizes the view per type from
 * dimension resources. For types 0, 1, 4, 5 and 7 it widens the layout margins once through
 * addMargins. onDraw then fills the measured area. The flags leftIntended, rightIntended and
 * bothSideIntended switch those margins from the view's own padding to a shared side-padding
 * dimension.
 */
package payments.zomato.ui.android.separatorNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import payments.zomato.ui.android.R;

public class RenamedNitroZSeparator extends View {

    public int separatorType = 0;
    /**
     * marginsApplied guards addMargins, so repeated measure passes do not keep adding to the
     * margins.
     */
    public boolean leftIntended, rightIntended, bothSideIntended, marginsApplied = false;
    public int separatorColor;

    public Paint paint = new Paint();

    public RenamedNitroZSeparator(Context context, int separatorType) {
        super(context);
        this.separatorType = separatorType;
    }

    public RenamedNitroZSeparator(Context context) {
        super(context);
    }

    public RenamedNitroZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor reads attributes; the other two leave separatorColor at 0 until
        // setSeparatorColor is called.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, payments.zomato.ui.android.R.styleable.RenamedNitroZSeparator);

        try {
            separatorType = typedArray.getInt(payments.zomato.ui.android.R.styleable.RenamedNitroZSeparator_renamednew_zseparator_type, 0);

            leftIntended = typedArray.getBoolean(payments.zomato.ui.android.R.styleable.RenamedNitroZSeparator_renamedis_left_intended, false);
            rightIntended = typedArray.getBoolean(payments.zomato.ui.android.R.styleable.RenamedNitroZSeparator_renamedis_right_intended, false);
            bothSideIntended = typedArray.getBoolean(payments.zomato.ui.android.R.styleable.RenamedNitroZSeparator_renamedleft_right_intended, false);
            separatorColor = typedArray.getColor(payments.zomato.ui.android.R.styleable.RenamedNitroZSeparator_renamedseparator_color, getContext().getResources().getColor(payments.zomato.ui.android.R.color.renamedz_color_separator));

        } finally {
            typedArray.recycle();
        }

    }

    public final void addMargins(int leftMargin, int rightMargin) {
        // If the layout params are not MarginLayoutParams, nothing changes and marginsApplied
        // stays false, so a later measure pass tries again.
        if (!marginsApplied && (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // The extra amounts are added on top of the margins the layout already set.
            marginLayoutParams.setMargins(
                    marginLayoutParams.leftMargin + leftMargin,
                    marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin + rightMargin,
                    marginLayoutParams.bottomMargin
            );
            requestLayout();
            marginsApplied = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        int cWidth = getWidth();
        int cHeight = getHeight();

        Paint paint = this.paint;
        // pxDash is 1.5dp rounded to pixels. It serves as both the dot radius and the gap, and
        // dashPeriod (twice pxDash) is the dot diameter or the dash length.
        final int pxDash = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getContext().getResources().getDisplayMetrics()));

        final int dashPeriod = pxDash * 2;

        // These lines fit as many dash-plus-gap cells as possible and split the leftover space
        // evenly. For example, with pxDash 3 and a 100px width, (100+3)/9 = 11 dashes use 11*6 +
        // 10*3 = 96px, so paddingLeft = 2.
        final int dashCount = (cHeight + pxDash) / (dashPeriod + pxDash);
        final int paddingTop = (cHeight - (dashCount * dashPeriod) - ((dashCount - 1) * pxDash)) / 2;

        final int dashCountForWidth = (cWidth + pxDash) / (dashPeriod + pxDash);
        final int paddingLeft = (cWidth - (dashCountForWidth * dashPeriod) - ((dashCountForWidth - 1) * pxDash)) / 2;

        switch (separatorType) {
            case 1:
                paint.setColor(separatorColor);
                // Dot centres start one radius inside the padding and step 3*pxDash; in that
                // example they fall at 5, 14, ..., 95, giving the 11 dots counted above.
                for (int y = paddingLeft + pxDash; y <= cWidth - paddingLeft - pxDash; y += (pxDash + pxDash + pxDash))
                    canvas.drawCircle(y, getMeasuredHeight() / 2, pxDash, paint);
                break;
            case 2:
                paint.setColor(getContext().getResources().getColor(payments.zomato.ui.android.R.color.renamedcolor_pink_separator));
                // A stroke width equal to the view height makes the line fill the whole view.
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;

            case 3:
                paint.setColor(separatorColor);
                // This is the vertical form of case 1: it uses the height-based count and
                // paddingTop, and it centres the dots on the measured width.
                for (int x = paddingTop + pxDash; x <= cHeight - paddingTop - pxDash; x += (pxDash + pxDash + pxDash))
                    canvas.drawCircle(getMeasuredWidth() / 2, x, pxDash, paint);
                break;

            case 4:
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                // Each dash spans dashPeriod from y and leaves a pxDash gap before the next. With
                // the same numbers, dashes start at 2, 11, ..., 92, and the last one ends at 98.
                for (int y = paddingLeft; y <= cWidth - paddingLeft - pxDash; y += (pxDash + pxDash + pxDash)) {
                    canvas.drawLine(y, getHeight() / 2, y + dashPeriod, getHeight() / 2, paint);
                }
                break;
            case 6:
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getWidth());
                canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
                break;

            case 5:
            case 0:
                paint.setColor(separatorColor);
                paint.setStrokeWidth(getHeight());
                canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
                break;
            case 7:
                // The paint and path are built fresh from resources on each draw, and the paint is
                // a stroke, so the path is outlined rather than filled.
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint());
        }
    }

    public Paint getMenuSeparatorPaint() {
        Paint menuPaint = new Paint();
        menuPaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedseparator_height));
        menuPaint.setPathEffect(null);
        menuPaint.setColor(getContext().getResources().getColor(payments.zomato.ui.android.R.color.renamedz_color_separator));
        menuPaint.setStyle(Paint.Style.STROKE);
        return menuPaint;
    }

    public Path getMenuSeparatorPath() {
        // Traces a baseline at height y with an upward notch after the side padding. For example,
        // side padding 16, half width 8 and triangle height 8 give
        // (0,8)-(16,8)-(24,0)-(32,8)-(width,8).
        Path pth = new Path();
        int width = getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamednitro_side_padding);
        int x1 = width + getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedmenu_triangle_half_width);
        int y = getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedmenu_triangle_height);
        int x2 = width + getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedmenu_triangle_half_width) * 2;
        pth.moveTo(0, y);
        pth.lineTo(width, y);
        pth.moveTo(width, y);
        pth.lineTo(x1, 0f);
        pth.moveTo(x1, 0f);
        pth.lineTo(x2, y);
        pth.moveTo(x2, y);
        pth.lineTo(getWidth(), y);
        return pth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = widthMeasureSpec, height;
        // When the matching flag is set, the side-padding dimension replaces the view's own
        // padding; these values become extra margins, not padding.
        int paddingLeft = (leftIntended || bothSideIntended) ? getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamednitro_side_padding) : getPaddingLeft();
        int paddingRight = (rightIntended || bothSideIntended) ? getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamednitro_side_padding) : getPaddingRight();
        switch (separatorType) {

            case 5:
            case 4:// intended for horizontal separator
            case 0:// intended for horizontal separator

                // Type 5 takes its height from the vertical padding dimension, and types 0 and 4
                // take theirs from the straight separator height. resolveSize then defers to an
                // exact parent size or caps the height at an at-most limit.
                height = (separatorType == 5 ? R.dimen.renamednitro_vertical_padding_8 :  R.dimen.renamedstraight_separator_height);
                height = View.resolveSize(getContext().getResources().getDimensionPixelSize(height), heightMeasureSpec);
                addMargins(paddingLeft, paddingRight);
                break;

            case 6:// vertical straight separator

                width = View.resolveSize(getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedstraight_separator_height), widthMeasureSpec);
                // The height is the parent's offered size plus vertical padding, resolved against
                // the same spec, so under an exact or at-most spec it never exceeds that size.
                height = View.resolveSize(getPaddingTop() + getPaddingBottom() + View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec);
                break;

            case 1:// intended for dotted separator

                height = View.resolveSize(getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renameddotted_separator_height), heightMeasureSpec);
                addMargins(paddingLeft, paddingRight);
                break;

            case 2:// intended for pink

                // Type 2 gets a fixed width of the pink width plus both side paddings, and this
                // width is not resolved against the parent spec.
                width = (paddingLeft + paddingRight) + getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedpink_separator_width);
                height = getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedpink_separator_height) + getPaddingTop() + getPaddingBottom();
                height = View.resolveSize(height, heightMeasureSpec);
                break;

            case 3:// intended for vertical dotted separator

                width = View.resolveSize(getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedvertical_dotted_separator_width), widthMeasureSpec);
                height = View.resolveSize(getPaddingTop() + getPaddingBottom() + View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec);
                break;

            case 7:
                height = getContext().getResources().getDimensionPixelOffset(payments.zomato.ui.android.R.dimen.renamedmenu_separator_height);
                height = View.resolveSize(height, heightMeasureSpec);
                addMargins(paddingLeft, paddingRight);
                break;
            // Unknown types measure to zero by zero, and onDraw draws nothing for them.
            default:
                height = 0;
                width = 0;
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * This only redraws; the measured size for the new type is recomputed only when a layout pass
     * runs.
     */
    public void setZSeparatorType(int separatorType) {
        this.separatorType = separatorType;
        invalidate();
    }

    public void setSeparatorColor(int separatorColor) {
        this.separatorColor = separatorColor;
        invalidate();
    }

    /**
     * bothSideIntended is read in onMeasure, and addMargins adds margins at most once, so this
     * setting affects the margins only before they have been applied.
     */
    public void setBothSideIntented(boolean bothSideIntented) {
        this.bothSideIntended = bothSideIntented;
        invalidate();
    }
}
