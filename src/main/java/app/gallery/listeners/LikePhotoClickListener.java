/*
 * Likes the photo when a user is logged in. Otherwise it opens the login activity tagged
 * PhotoGalleryPage, and no like is recorded.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

import app.bridge.AppUtils;

public class LikePhotoClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public LikePhotoClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isLoggedIn()) {
            gallery.likePhoto(view);
            return;
        }
        AppUtils.openZomatoActivity(false, this.gallery.activity, "PhotoGalleryPage");
    }
}
