package app.ui.kit.common.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;

/**
 * Applies the landscape scale type to an image once it has loaded, when the loaded bitmap is wider
 * than it is tall; a portrait image keeps the scale type the view was given before loading.
 */
public class ScaleTypeLoadListener implements ZImageLoader.ImageLoadCallback {

    private final ImageView.ScaleType landscapeScaleType;
    private final ImageView imageView;

    public ScaleTypeLoadListener(ImageView.ScaleType landscapeScaleType, ImageView imageView) {
        this.landscapeScaleType = landscapeScaleType;
        this.imageView = imageView;
    }

    @Override
    public void onLoadStart(View view) {
    }

    @Override
    public void onLoadFailed(View view) {
    }

    @Override
    public void onLoadSuccess(View view, Bitmap bitmap) {
        if (bitmap != null && landscapeScaleType != null && bitmap.getWidth() > bitmap.getHeight()) {
            imageView.setScaleType(landscapeScaleType);
        }
    }
}
