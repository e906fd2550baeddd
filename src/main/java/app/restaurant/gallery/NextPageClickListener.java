/*
 * Advances the gallery pager by one page when the next arrow is tapped; populateGallery attaches
 * it only for galleries of type "menu".
 */
package app.restaurant.gallery;

import android.view.View;

public final class NextPageClickListener implements android.view.View.OnClickListener {
    public final BasePhotoGalleryActivity activity;

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }

    public NextPageClickListener(BasePhotoGalleryActivity basephotogalleryactivity) {
        activity = basephotogalleryactivity;
    }
}
