/*
 * Opens the profile of the user who posted the current pager item. It does this only when the list
 * has an entry at that index and both the entry and its user are non-null; otherwise the click is
 * ignored.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

public class GalleryUserClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryUserClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        if (gallery.photoDetailsList.size() > gallery.viewPager.getCurrentItem() && gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()) != null && gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()).getUser() != null)
            ZGallery.openUserProfile(gallery, gallery.photoDetailsList.get(gallery.viewPager.getCurrentItem()).getUser().getId());
    }
}
