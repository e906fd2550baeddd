/*
 * Interpolates packed ARGB colour ints channel by channel for Android property animations.
 */
package app.utils;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    public ColorEvaluator next;

    public ColorEvaluator() {
    }

    /**
     * The returned evaluator forwards evaluate once to its inner one, which has no next and does
     * the blending.
     */
    public static ColorEvaluator create() {
        ColorEvaluator colorEvaluator = new ColorEvaluator();
        colorEvaluator.next = new ColorEvaluator();
        return colorEvaluator;
    }

    @Override
    public Object evaluate(float fraction, Object startValueObj, Object endValueObj) {
        if (next != null) {
            return next.evaluate(fraction, startValueObj, endValueObj);
        }
        int startValue = (int) startValueObj;
        int endValue = (int) endValueObj;
        // Shifts and masks split each int into 8-bit channels: 0x80FF0000 gives A 0x80, R 0xFF, G
        // and B 0.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is blended linearly and truncated toward zero: R going from 255 to 0 at
        // fraction 0.5 is 255 + (int) -127.5 = 128.
        int resultA = startA + (int) (fraction * (endA - startA));
        int resultR = startR + (int) (fraction * (endR - startR));
        int resultG = startG + (int) (fraction * (endG - startG));
        int resultB = startB + (int) (fraction * (endB - startB));

        return (resultA << 24) | (resultR << 16) | (resultG << 8) | resultB;
    }
}
