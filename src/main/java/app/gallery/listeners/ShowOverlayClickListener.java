/*
 * On click, opens the comments screen for the photo through the gallery's static helper, passing
 * the clicked view and the flag true.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

public class ShowOverlayClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public ShowOverlayClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        ZGallery.openPhotoComments(gallery, v, true);
    }
}
