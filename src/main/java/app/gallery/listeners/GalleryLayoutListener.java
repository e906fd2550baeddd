/*
 * One-shot layout callback: after the gallery's content view is laid out, it unregisters itself so
 * later layout passes don't repeat the call. It then opens the photo comments for that view with
 * false.
 */
package app.gallery.listeners;

import android.view.ViewTreeObserver;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;

public class GalleryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ZGallery.SinglePhotoLoader owner;

    public GalleryLayoutListener(ZGallery.SinglePhotoLoader owner) {
        this.owner = owner;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        owner.gallery.findViewById(R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ZGallery.openPhotoComments(owner.gallery, owner.gallery.findViewById(R.id.content), false);
    }
}
