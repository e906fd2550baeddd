/*
 * Applies a rebound spring's current value as a uniform scale to one view around a fixed pivot on
 * every spring update. Nothing happens when the spring comes to rest, and the tagging argument is
 * not kept.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoTagging;

public class TaggingScaleListener extends com.facebook.rebound.SimpleSpringListener {
    public final View view;
    public final float pivotX;
    public final float pivotY;

    public TaggingScaleListener(ZPhotoTagging tagging, View view, float pivotX, float pivotY) {
        super();
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring animator) {
        // A value of 0.5 shrinks the view to half size on both axes about the pivot.
        float value = (float) animator.getCurrentValue();
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        view.setScaleX(value);
        view.setScaleY(value);
    }

    @Override
    public void onSpringAtRest(com.facebook.rebound.Spring animator) {
    }
}
