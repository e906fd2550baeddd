/*
 * Turns a tap into the photos activity's back-press handling.
 */
package app.media.photos;

import android.view.View;

import com.zomato.library.mediakit.photos.photo.PhotosActivity;

public final class BackPressClickListener implements View.OnClickListener {
  public final PhotosActivity activity;

  public BackPressClickListener(PhotosActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PhotosActivity photosActivity = activity;
    // Once the activity has begun finishing, later taps do nothing, so back handling is not
    // started again.
    if (!photosActivity.isFinishing())
      photosActivity.onBackPressed();
  }
}
