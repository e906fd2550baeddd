/*
 * Moves the gallery pager back one page when the previous arrow is tapped; populateGallery
 * attaches it only for galleries of type "menu".
 */
package app.restaurant.gallery;

import android.view.View;

public final class PreviousPageClickListener implements android.view.View.OnClickListener {
    public final BasePhotoGalleryActivity activity;

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }

    public PreviousPageClickListener(BasePhotoGalleryActivity basephotogalleryactivity) {
        activity = basephotogalleryactivity;
    }
}
