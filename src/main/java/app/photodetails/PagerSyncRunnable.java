/*
 * Runnable that snaps the pager, without animation, to the shared paginator's currentPosition and
 * binds that same index into the header. Both values are read when run() executes, not when the
 * runnable is created.
 */
package app.photodetails;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

public class PagerSyncRunnable implements Runnable {
    public final PhotoDetailsActivity activity;

    public PagerSyncRunnable(PhotoDetailsActivity photoDetailsActivity) {
        this.activity = photoDetailsActivity;
    }

    @Override
    public void run() {

        //Move the pager and the header to the paginator's current position
        activity.views.viewPager.setCurrentItem(((PhotoDetailsPresenterImpl) activity.presenter).paginator.currentPosition, false);
        activity.bindPhoto(((PhotoDetailsPresenterImpl) activity.presenter).paginator.currentPosition);
    }
}
