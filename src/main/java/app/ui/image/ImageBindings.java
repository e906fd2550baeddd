package app.ui.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zomato.ui.android.R;
import com.zomato.zimageloader.ZImageLoader;

/**
 * Binding methods for Image Views.
 *
 */
public class ImageBindings {


    /**
     * Loads Image into ImageView using Default ZImageLoader, or sets a transparent
     * color when the url is empty
     *
     * @param imageView ImageView to load
     * @param imageUrl  Url of Image to load
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one ends in the
        // transparent fallback.
        if (!TextUtils.isEmpty(imageUrl)) {
            ZImageLoader.loadImageWithPlaceholder(imageView, null, imageUrl, 0);
        } else {
            // Clears whatever image was there before, which stops a recycled view from keeping a
            // stale image.
            imageView.setImageResource(R.color.color_transparent);
        }
    }

    /**
     * Loads the url into the view, showing the placeholder drawable until it is in (and when it fails).
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String imageUrl, int placeholderRes) {
        ZImageLoader.loadImageInternal(imageView, null, imageUrl, 0, null, placeholderRes, placeholderRes, null);
    }

    /**
     * @param imageView Imageview to load image into
     * @param imageUrl  Image Url to load
     * @param size      value passed for both image loader arguments
     */
    public static void loadImageSized(ImageView imageView, String imageUrl, int size) {
        // Passes no empty check, so an empty URL goes straight to the loader.
        ZImageLoader.loadImageInternal(imageView,
                null,
                imageUrl,
                0,
                null,
                size,
                size,
                null);
    }

    /**
     * A failed load hides the view just as an empty URL does, so the view only stays visible once
     * the load succeeds.
     */
    public static void loadImageAndToggleVisibility(ImageView imageView, String imageUrl, boolean hideIfEmpty) {
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // The placeholder argument is 2 when hideIfEmpty is false and 0 when it is true.
            ZImageLoader.loadImageWithCallback(imageView, null, imageUrl, !hideIfEmpty ? 2 : 0, new ZImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadStart(View view) {
                    //nothing
                }

                @Override
                public void onLoadSuccess(
                        View view,
                        Bitmap bitmap) {
                    //nothing
                }

                @Override
                public void onLoadFailed(View view) {
                    // Hides the view on failure, so no empty slot is left on screen.
                    imageView.setVisibility(View.GONE);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes up no layout space.
     */
    public static void setVisible(View v, boolean isVisible) {
        v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
