package app.photorow;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.zomato.ui.android.R;
import com.zomato.ui.android.collectionViews.ZPhotoRow;

/**
 * Outline of a photo row's overlay count: rounded like the row's images (corner_radius_small), so
 * the overlay clips to the image it covers.
 */
public final class RowOutlineProvider extends ViewOutlineProvider {
    public final ZPhotoRow row;

    public RowOutlineProvider(ZPhotoRow row) {
        this.row = row;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = row.getResources().getDimensionPixelOffset(R.dimen.corner_radius_small);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
