/*
 * Spring listener that scales one view uniformly about a fixed pivot. On each update, both scale
 * axes take the spring's current value.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class ZoomUpdateListener extends com.facebook.rebound.SimpleSpringListener {
    public final View view;
    public final float pivotX;
    public final float pivotY;

    public ZoomUpdateListener(ZPhotoCommentsLikes photoCommentsLikes, View view, float pivotX, float pivotY) {
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        float scale = (float) spring.getCurrentValue();
        // The pivot is set before scaling on every update, so the view grows and shrinks about
        // pivotX and pivotY. A value of 1 gives normal size and 0.5 gives half size.
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void onSpringAtRest(com.facebook.rebound.Spring spring) {
    }
}
