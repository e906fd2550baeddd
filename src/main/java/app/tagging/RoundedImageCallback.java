/*
 * Image-load callback that, on success, passes the bitmap through ViewUtils.getRoundedBitmap with
 * the stored radius and shows the result; start and failure do nothing.
 */
package app.tagging;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.views.TagEditTextRegular;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class RoundedImageCallback implements ZImageLoader.ImageLoadCallback {

    public final int radius;

    /**
     * The tag field argument is not stored.
     */
    public RoundedImageCallback(TagEditTextRegular tagEditText, int radius) {
        this.radius = radius;
    }

    @Override
    public void onLoadStart(View target) {

    }

    @Override
    public void onLoadSuccess(View target, Bitmap bitmap) {
        // The target must be an ImageView or the cast throws.
        Bitmap roundBitmap = ViewUtils.getRoundedBitmap(bitmap, radius);
        ((ImageView) target).setImageBitmap(roundBitmap);
    }

    @Override
    public void onLoadFailed(View target) {

    }

}
