/*
 * Sets a text view's color when an animator ends, but only if applyColor was true at construction.
 */
package app.main.client.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class TextColorAnimatorListener extends AnimatorListenerAdapter {
    public final TextView textView;
    public final int color;
    public final boolean applyColor;

    /**
     * The arguments come in a different order from the fields: the flag first, then the view and
     * the color.
     */
    public TextColorAnimatorListener(boolean applyColor, TextView textView, int color) {
        this.applyColor = applyColor;
        this.textView = textView;
        this.color = color;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (applyColor) {
            textView.setTextColor(color);
        }
    }
}
