/*
 * Draws five rating circles, filled with a gold gradient up to the rating and grey after it,
 * mirrored for right-to-left layouts. onMeasure sets the positions (startX, endX, top, bottom,
 * starSpacing) that onDraw and getStarCenterX read, so drawing relies on a measure pass having
 * run. setCircleWidthPX requests a new layout because the sizes depend on circle width, while
 * setRating only redraws.
 */
package com.zomato.ui.android.nitro.ratingBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class NitroRatingView extends View {
    // Fields.
    public double rating = 0;
    public int startX = 0;
    public int endX = 0;
    public int top = 0;
    public int bottom = 0;
    public int circleWidth = 0;
    public int starSpacing = 0;

    // Constructors.
    public NitroRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NitroRatingView(Context context) {
        super(context);
    }

    private double getRating() {
        return rating;
    }

    private int getTotalHeight() {
        int t = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        int b = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        // Height is the circle diameter plus a margin above and below: a margin of 4 and a circle
        // of 20 give 28, with top 4 and bottom 24.
        int h = t + circleWidth + b;
        top = t;
        bottom = h - b;
        return h;
    }

    private int getTotalWidth() {
        int l = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        int r = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        starSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin) * 2;
        // Two margins, five circles and four gaps of twice the margin: a margin of 4 and a circle
        // of 20 give 4+100+32+4 = 140, with startX 4 and endX 136.
        int w = l + circleWidth * 5 + starSpacing * 4 + r;
        startX = l;
        endX = w - r;
        return w;
    }

    public final int getStarCenterX(int n) {
        // Center of circle n, counted from 1: skip n-1 circles and gaps from startX, then add half
        // a circle; with startX 4, circle 20 and gap 8, circle 4 is centered at 4+60+24+10 = 98.
        return ((n - 1) * circleWidth + startX + (n - 1) * starSpacing) + circleWidth / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {

        int layoutDirection = getLayoutDirection();
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw star mask
        Bitmap starMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas starMaskCanvas = new Canvas(starMaskBitmap);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(Color.WHITE);
        starMaskCanvas.drawCircle(getStarCenterX(1), height / 2, circleWidth / 2, circlePaint);
        starMaskCanvas.drawCircle(getStarCenterX(2), height / 2, circleWidth / 2, circlePaint);
        starMaskCanvas.drawCircle(getStarCenterX(3), height / 2, circleWidth / 2, circlePaint);
        starMaskCanvas.drawCircle(getStarCenterX(4), height / 2, circleWidth / 2, circlePaint);
        starMaskCanvas.drawCircle(getStarCenterX(5), height / 2, circleWidth / 2, circlePaint);

        // Draw actual progress bar
        Bitmap overlayBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas overlayCanvas = new Canvas(overlayBitmap);
        double n = getRating();
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        int left, middle, right;
        // Case for L -> R
        if (layoutDirection == LAYOUT_DIRECTION_LTR) {
            left = startX;
            if (n - Math.floor(n) == 0){
                // A whole rating ends at the right edge of its last circle, so only n-1 gaps
                // count: a rating of 3 gives 4+60+16 = 80.
                middle = (int) (startX + Math.floor(n) * circleWidth + (Math.floor(n) - 1) * starSpacing);
            } else {
                // A fractional rating passes n circles and n gaps, then goes a fraction into the
                // next circle: 3.5 gives 4+60+24+10 = 98, the center of circle 4.
                middle = (int) (startX + Math.floor(n) * circleWidth + (Math.floor(n) * starSpacing) + (n - Math.floor(n)) * circleWidth);
            }
            right = endX;
            Shader shader3 = new LinearGradient(left, height / 2, middle, height / 2, ResourceHelper.getColor(R.color.gold_light_gradient), ResourceHelper.getColor(R.color.gold_dark_gradient), Shader.TileMode.MIRROR);
            fillPaint.setShader(shader3);
        } else {
            right = endX;
            if (n - Math.floor(n) == 0){
                middle = (int) (endX - Math.floor(n) * circleWidth - (Math.floor(n) - 1) * starSpacing);
            } else {
                middle = (int) (endX - Math.floor(n) * circleWidth - (Math.floor(n) * starSpacing) - (n - Math.floor(n)) * circleWidth);
            }
            left = startX;
            Shader shader3 = new LinearGradient(middle, height / 2, right, height / 2, ResourceHelper.getColor(R.color.gold_dark_gradient), ResourceHelper.getColor(R.color.gold_light_gradient), Shader.TileMode.MIRROR);
            fillPaint.setShader(shader3);
        }

        // In right-to-left this gold rectangle spans the whole row, and the grey rectangle drawn
        // next covers the part left of middle.
        Rect oldRect = new Rect(startX, top, layoutDirection == LAYOUT_DIRECTION_LTR ? middle : right, bottom);
        overlayCanvas.drawRect(oldRect, fillPaint);
        Rect newRect2 = layoutDirection == LAYOUT_DIRECTION_LTR
                ? new Rect(middle, top, right, bottom)
                : new Rect(left, top, middle, bottom);
        Paint grayPaint = new Paint();
        grayPaint.setColor(ResourceHelper.getColor(R.color.z_color_rating_grey));
        overlayCanvas.drawRect(newRect2, grayPaint);

        // Apply mask
        Paint inclusiveMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The offscreen layer keeps DST_IN from erasing what is already on the canvas, and
        // restoring composites the masked result back.
        int layerSaveCount = canvas.saveLayer(0, 0, width, height, null);
        canvas.drawBitmap(overlayBitmap, 0, 0, inclusiveMaskPaint);
        inclusiveMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(starMaskBitmap, 0, 0, inclusiveMaskPaint);
        inclusiveMaskPaint.setXfermode(null);
        canvas.restoreToCount(layerSaveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getTotalWidth(), widthMeasureSpec), resolveSize(getTotalHeight(), heightMeasureSpec));
    }

    // Public functions.
    public void setCircleWidthPX(int circleWidth) {
        // Width, height and circle positions all derive from circleWidth, so a new measure is
        // needed.
        this.circleWidth = circleWidth;
        requestLayout();
    }

    public void setRating(double rating) {
        this.rating = rating;
        invalidate();
    }
}
