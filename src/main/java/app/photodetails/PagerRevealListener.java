/*
 * Click listener for the no-data view's retry path. It hides that view, shows the pager and header
 * again, then jumps to a fixed pager index and reloads photos there. The constructor's resId
 * argument is stored and used as that pager index.
 */
package app.photodetails;

import android.view.View;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

public class PagerRevealListener implements View.OnClickListener {
    public final PhotoDetailsActivity activity;
    public final int position;

    public PagerRevealListener(PhotoDetailsActivity photoDetailsActivity, int resId) {
        this.activity = photoDetailsActivity;
        this.position = resId;
    }

    @Override
    public void onClick(View view) {
        //Reveal Pager and header. Hide no data container and sync the pager
        activity.views.noDataContainer.setVisibility(View.GONE);
        activity.views.viewPager.setVisibility(View.VISIBLE);
        activity.views.header.setVisibility(View.VISIBLE);
        // Posting defers the jump and the load to a later pass of the UI thread's message queue,
        // after this click has been handled. The jump is not animated.
        activity.views.viewPager.post(new Runnable() {
            @Override
            public void run() {
                activity.views.viewPager.setCurrentItem(position, false);
                ((PhotoDetailsPresenterImpl) activity.presenter).loadPhotosAt(position);
            }
        });
    }
}
