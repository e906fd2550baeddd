/*
 * Routes clicks on the gallery's back button to the gallery's onBackPressed, so it acts like the
 * system back key.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

public class GalleryBackButtonListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryBackButtonListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.onBackPressed();
    }
}
