package com.zomato.restaurantkit.newRestaurant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.imageViews.ZPhotoImageView;

/**
 * A zoomable menu page that can show a call button over its lower right corner: the button is
 * drawn only while calling is enabled and the button is shown.
 */
public class ZMenuImageView extends ZPhotoImageView {

    private boolean callEnabled;
    private boolean callButtonShown;
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZMenuImageView(Context context) {
        this(context, null);
    }

    public ZMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        buttonPaint.setColor(Color.rgb(38, 126, 62));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** With calling disabled the button stays hidden, whatever setCallButtonShown asks. */
    public void setCallEnabled(boolean enabled) {
        callEnabled = enabled;
        invalidate();
    }

    public void setCallButtonShown(boolean shown) {
        callButtonShown = shown;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!callEnabled || !callButtonShown) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 28 * density;
        float cx = getWidth() - radius - 16 * density;
        float cy = getHeight() - radius - 16 * density;
        canvas.drawCircle(cx, cy, radius, buttonPaint);
        canvas.drawText(getResources().getString(R.string.call), cx,
                cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
