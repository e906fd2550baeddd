/*
 * Image loader callback whose start, failure and success handlers are all empty. The header holder
 * given to the constructor is not stored.
 */
package app.menu.griditem;

import android.graphics.Bitmap;
import android.view.View;

import com.zomato.zimageloader.ZImageLoader;

public class ImageLoadCallback implements ZImageLoader.ImageLoadCallback {
    public ImageLoadCallback(MenuHeaderViewHolder menuHeaderViewHolder) {
    }

    @Override
    public void onLoadStart(View view) {
    }

    @Override
    public void onLoadFailed(View view) {
    }

    @Override
    public void onLoadSuccess(View view, Bitmap bitmap) {
    }
}
