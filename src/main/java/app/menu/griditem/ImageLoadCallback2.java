/*
 * Receives the result of an image load for a grid item and puts the bitmap into the holder's
 * expanded image view. The start, failure and success hooks do nothing.
 */
package app.menu.griditem;

import android.graphics.Bitmap;
import android.view.View;

import com.zomato.zimageloader.ZImageLoader;

public class ImageLoadCallback2 implements ZImageLoader.ImageLoadResultCallback {

  public final MenuPageGridItemViewHolder imageHolder;
  public final String imageUrl;

  public ImageLoadCallback2(MenuPageGridItemViewHolder imageHolder, String imageUrl) {
    this.imageHolder = imageHolder;
    this.imageUrl = imageUrl;
  }

  @Override
  public boolean onImageReady(View view, Bitmap bitmap, boolean isImmediate) {
    // The bitmap is applied only while the holder's resizedImageUrl still equals the URL this
    // callback was created for, so a bitmap for a URL the holder no longer expects is dropped;
    // true is returned only when the bitmap was applied.
    if (imageUrl.equals(imageHolder.resizedImageUrl)) {
      imageHolder.expandedImageView.setImageBitmap(bitmap);
      return true;
    }
    return false;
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
