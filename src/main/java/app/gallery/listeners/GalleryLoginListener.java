/*
 * On login, only sets the gallery's needsRefresh flag. No reload happens in this listener, so the
 * refresh depends on whatever reads that flag.
 */
package app.gallery.listeners;

import com.application.zomato.gallery.ZGallery;

import app.core.auth.listeners.UserLoginListener;

public class GalleryLoginListener implements UserLoginListener {
    public final ZGallery gallery;

    public GalleryLoginListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void userHasLoggedIn() {
        gallery.needsRefresh = true;
    }
}
