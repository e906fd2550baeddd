/*
 * Touch listener that tints an IconFont while it is pressed. It restores the original color on
 * move, cancel or up, and clicks the view on up.
 */
package app.touch;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.android.iconFonts.IconFont;

public class IconFontTouchListener implements View.OnTouchListener {

    public final IconFont iconFont;

    public IconFontTouchListener(IconFont iconFont) {
        this.iconFont = iconFont;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A null view consumes the event with no change to the color.
        if (v == null) {
            return true;
        }

        // getAction is not masked, so pointer actions from extra fingers match no case, yet every
        // event is still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                iconFont.setTextColor(darkenColor(iconFont.originalTextColor));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                iconFont.setTextColor(iconFont.originalTextColor);
                break;
            case MotionEvent.ACTION_UP:

                iconFont.setTextColor(iconFont.originalTextColor);
                v.performClick();
                break;
        }
        return true;
    }

    // Pressed-state color: same hue, saturation and value, drawn at 70% alpha.
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 1.0f;
        // Casting to int truncates the float to 178 out of 255.
        return Color.HSVToColor((int) 178.5f, hsv);
    }
}
