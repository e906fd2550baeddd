package uikit.common.bindings.view.shape.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline with all four corners rounded by the given radius in pixels; pair it with
 * {@link View#setClipToOutline(boolean)} to clip the view.
 */
public final class RoundedOutlineProvider2 extends ViewOutlineProvider {

    public final float radius;

    public RoundedOutlineProvider2(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
