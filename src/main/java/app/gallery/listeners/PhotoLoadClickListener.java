/*
 * Retries loading one gallery page when it is clicked. It shows the page's progress view, hides
 * its empty state, then either starts a photo fetch or asks the pager adapter to rebuild the page.
 */
package app.gallery.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;

import app.click.ClickListener;

public class PhotoLoadClickListener implements ClickListener {
    public final ZGallery gallery;
    public final View view;
    public final int position;

    public PhotoLoadClickListener(ZGallery gallery, View view, int position) {
        this.gallery = gallery;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When the gallery has photo ids, the photo is fetched in the background for this position
        // and page view.
        if (gallery.hasPhotoIds) {
            this.view.findViewById(R.id.zpb_view).setVisibility(View.VISIBLE);
            this.view.findViewById(R.id.no_content_view).setVisibility(View.GONE);
            // A single-photo gallery always uses its one photoId, whatever the position.
            String photoId = gallery.singlePhoto ? gallery.photoId : gallery.photoIds.get(position);
            gallery.new PhotoTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, position, photoId, this.view);
        } else {
            // Without ids, the page is rebuilt through the pager adapter. If the pager has no
            // adapter, the click does nothing, not even toggling the views.
            ZGallery.PhotoPagerAdapter adapter = (ZGallery.PhotoPagerAdapter) gallery.viewPager.getAdapter();
            if (adapter != null) {
                this.view.findViewById(R.id.zpb_view).setVisibility(View.VISIBLE);
                this.view.findViewById(R.id.no_content_view).setVisibility(View.GONE);
                adapter.instantiateItem(gallery.viewPager, position);
            }
        }
    }
}
