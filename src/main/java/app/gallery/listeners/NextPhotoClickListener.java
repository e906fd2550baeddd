/*
 * Shares the photo at the view pager's current position. It acts only when that position is inside
 * the photo list, a page view carries that position as its tag, and the list entry is not null.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

public class NextPhotoClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public NextPhotoClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        if (gallery.photos.size() > gallery.viewPager.getCurrentItem() && (gallery.viewPager.findViewWithTag(Integer.valueOf(gallery.viewPager.getCurrentItem()))) != null && gallery.photos.get(gallery.viewPager.getCurrentItem()) != null) {
            gallery.sharePhoto(gallery.viewPager.getCurrentItem());
        }
    }
}
