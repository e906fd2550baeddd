/*
 * Handles taps on the no-data retry area by calling the subclass's showNoData again; onCreate
 * attaches it after the initial load.
 */
package app.restaurant.gallery;

import android.view.View;

public final class RetryClickListener implements android.view.View.OnClickListener {
    public final BasePhotoGalleryActivity activity;

    @Override
    public final void onClick(View view) {
        activity.showNoData();
    }

    public RetryClickListener(BasePhotoGalleryActivity basephotogalleryactivity) {
        activity = basephotogalleryactivity;
    }
}
