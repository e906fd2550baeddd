/*
 * Reacts to the header background image load. Only a successful load changes the header; start and
 * failure do nothing.
 */
package app.brandpage.viewholder;

import android.graphics.Bitmap;
import android.transition.TransitionManager;
import android.view.View;

import com.zomato.zimageloader.ZImageLoader;

public class ImageLoadCallback implements ZImageLoader.ImageLoadCallback {
    public final BrandHeaderViewHolder holder;

    public ImageLoadCallback(BrandHeaderViewHolder headerViewHolder) {
        this.holder = headerViewHolder;
    }

    @Override
    public void onLoadSuccess(View view, Bitmap bitmap) {
        // The delayed transition must begin before the visibility change, so that layout changes
        // under tagsContainer in the next frame are animated instead of applied at once.
        TransitionManager.beginDelayedTransition(holder.tagsContainer);
        holder.backgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStart(View view) {

    }

    @Override
    public void onLoadFailed(View view) {

    }
}
