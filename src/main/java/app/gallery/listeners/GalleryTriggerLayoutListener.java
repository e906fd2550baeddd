/*
 * One-shot layout callback. On the first layout pass it unregisters itself from the
 * gallery_list_trigger view and opens the photo comments anchored to that view, after the trigger
 * has been laid out.
 */
package app.gallery.listeners;

import android.view.ViewTreeObserver;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;

public class GalleryTriggerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZGallery.SinglePhotoLoader holder;

    public GalleryTriggerLayoutListener(ZGallery.SinglePhotoLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so removal comes first to keep the comments
        // from opening repeatedly.
        holder.gallery.findViewById(R.id.gallery_list_trigger).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ZGallery.openPhotoComments(holder.gallery, holder.gallery.findViewById(R.id.gallery_list_trigger), false);
    }
}
