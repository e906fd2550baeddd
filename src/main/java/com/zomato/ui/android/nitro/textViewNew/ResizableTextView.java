package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.utils.ResourceHelper;

import com.zomato.ui.android.R;

public class ResizableTextView extends NitroTextView {
    public Paint textPaint;

    public ResizableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getPaint returns the view's own paint, so textPaint is the same object and the set call
        // copies it onto itself; measuring in resizeTextToFit changes the view's paint size.
        textPaint = getPaint(); // Get the TextView's paint object
        textPaint.set(getPaint()); // Set the paint object to the provided paint
    }

    public ResizableTextView(android.content.Context context) {
        super(context);
        textPaint = getPaint();
        textPaint.set(getPaint());
    }

    /**
     * Sets the largest text size, within the two dimension bounds, whose single-line width fits
     * contentWidth minus padding, then subtracts one padding step.
     */
    public final void resizeTextToFit(String text, int contentWidth) {
        // A zero or negative width means the view is not laid out yet, so the size is left alone.
        if (contentWidth <= 0) {
            return;
        }
        float suggestedTextSize;
        float textSizeImpact = 0.5f;
        float maxPossibleTextSize =
                ResourceHelper.getDimension(R.dimen.textview_pageheading);
        float minPossibleTextSize =
                ResourceHelper.getDimension(R.dimen.nitro_vertical_padding_2);
        contentWidth = contentWidth - getPaddingStart() - getPaddingEnd();
        textPaint.set(getPaint());
        // Binary search for the largest text size that fits the content width
        while (maxPossibleTextSize - minPossibleTextSize > textSizeImpact) {
            suggestedTextSize = (maxPossibleTextSize + minPossibleTextSize) / 2;
            textPaint.setTextSize(suggestedTextSize);
            float actualTextWidth = textPaint.measureText(text);
            if (actualTextWidth >= contentWidth) {
                // Too big
                maxPossibleTextSize = suggestedTextSize;
            } else {
                // Fits
                minPossibleTextSize = suggestedTextSize;
            }
        }
        suggestedTextSize = minPossibleTextSize;
        // Subtracted as a margin so the text sits below the exact fit; a minimum smaller than this
        // margin gives a negative size.
        suggestedTextSize = suggestedTextSize - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_padding_1);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, suggestedTextSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Take the full width of the measure spec and keep the measured height
        int tempWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int tempHeight = getMeasuredHeight();
        resizeTextToFit(getText().toString(), tempWidth);
        setMeasuredDimension(tempWidth, tempHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // If the screen orientation changes or the layout changes size, re-adjust the text size
        if (w != oldw) {
            // Only width changes matter, since fitting depends on width alone.
            resizeTextToFit(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // If the text changes, re-adjust the text size
        resizeTextToFit(text.toString(), getWidth());
    }
}
