/*
 * Image load callback for one gallery page. On success, the bitmap is placed in the page's
 * zoomable image view and faded in. On failure, the page's empty state is shown. The progress view
 * is hidden in both cases.
 */
package app.gallery.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.imageViews.ZPhotoImageView;
import com.zomato.zimageloader.ZImageLoader;

import app.utils.ResourceHelper;

public class PhotoLoadListener implements ZImageLoader.ImageLoadCallback {
    public final ZGallery gallery;
    public final LinearLayout layout;
    public final ZPhotoImageView imageView;

    public PhotoLoadListener(ZGallery gallery, LinearLayout layout, ZPhotoImageView imageView) {
        this.gallery = gallery;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onLoadStart(View view) {}

    @Override
    public void onLoadSuccess(View view, Bitmap loadedImage) {
        // fade the loaded photo in at its default zoom
        imageView.setAlpha(0.0F);
        // Alpha is zeroed first so the new bitmap is not drawn at full opacity before the fade
        // starts.
        imageView.setImageBitmap(loadedImage);
        // Zoom 1.0 shows the photo at its base scale, whatever zoom was left on the view.
        imageView.setZoom(1.0F);
        // The fade runs from 0 to 1 over 400 milliseconds with an ease-in-out curve.
        imageView.animate().alpha(1.0F).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400L).start();
        layout.findViewById(R.id.zpb_view).setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(View view) {
        ((NoContentView) layout.findViewById(R.id.no_content_view)).setNoContentViewType(1);
        // The empty state gets type 1, a white background and a grey message before it becomes
        // visible, so it appears already styled.
        layout.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));
        ((NoContentView) layout.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_grey_800);
        layout.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.zpb_view).setVisibility(View.GONE);
    }
}
