/*
 * Retry click handler for a single photo load. It hides the retry button, shows the progress bar
 * and starts a new SinglePhotoLoader with the same position, photo id and container, since an
 * AsyncTask instance can run only once.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;

import app.ui.listeners.ClickListener;

public class GalleryLoadClickListener implements ClickListener {

    public final ZGallery.SinglePhotoLoader owner;

    public GalleryLoadClickListener(ZGallery.SinglePhotoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.container.findViewById(R.id.gallery_button_retry).setVisibility(View.GONE);
        owner.container.findViewById(R.id.gallery_progress).setVisibility(View.VISIBLE);
        owner.gallery.new SinglePhotoLoader(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, owner.position, owner.photoId, owner.container);
    }
}
