/*
 * Handles the gallery toolbar's left icon by calling onBackPressed, so it follows the same
 * source-based back routing.
 */
package app.restaurant.gallery;

import android.view.View;

public final class BackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    public BackClickListener(BasePhotoGalleryActivity basephotogalleryactivity)
    {
        activity = basephotogalleryactivity;
    }

    public final BasePhotoGalleryActivity activity;
}
