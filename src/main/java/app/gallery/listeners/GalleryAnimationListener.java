package app.gallery.listeners;

import android.view.animation.Animation;

import com.application.zomato.gallery.ZGallery;

/**
 * Watches the photo menu's opening animation: the gallery takes no clicks while the menu grows,
 * and takes them again once it has opened.
 */
public class GalleryAnimationListener implements Animation.AnimationListener {
    public final ZGallery gallery;

    public GalleryAnimationListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        gallery.isClickEnabled = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        gallery.isClickEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
