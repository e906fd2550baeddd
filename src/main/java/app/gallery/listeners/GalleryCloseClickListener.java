/*
 * Routes clicks on the gallery's close button to onBackPressed, so closing follows the same path
 * as back.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

public class GalleryCloseClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryCloseClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.onBackPressed();
    }
}
