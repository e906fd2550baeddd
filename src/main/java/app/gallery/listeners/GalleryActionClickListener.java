/*
 * Retry click for a photo page that failed to load. It hides the retry layout, shows progress in
 * the loader's container, and starts a fresh PhotoDetailsLoader with the failed loader's position,
 * container, mode and count.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.click.ClickListener;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;

public class GalleryActionClickListener implements ClickListener {
    public final ZGallery.PhotoDetailsLoader loader;

    public GalleryActionClickListener(ZGallery.PhotoDetailsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View v) {
        loader.container.findViewById(R.id.rl_retry).setVisibility(View.GONE);
        loader.container.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        // A new task instance is needed because an AsyncTask can be executed only once.
        loader.gallery.new PhotoDetailsLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, loader.position, loader.container, loader.mode, loader.count);
    }
}
