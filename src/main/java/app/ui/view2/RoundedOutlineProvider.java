package app.ui.view2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * {@link android.view.ViewOutlineProvider} whose outline starts above the view,
 * so that only the bottom corners of the view are rounded.
 *
 * Use {@link View#setClipToOutline(boolean)} as well to ensure view is clipped
 * to the outline.
 *
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundedOutlineProvider(float roundOffset) {
        this.radius = roundOffset;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rect starts radius pixels above the top, so the top corners are clipped and only the
        // bottom ones show rounding.
        outline.setRoundRect(0, (int) (0 - radius), view.getWidth(), view.getHeight(), radius);
    }
}
