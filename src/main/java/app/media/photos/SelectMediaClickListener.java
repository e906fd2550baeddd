/*
 * On a click, opens the media picker screen for a photo upload from the photos activity, passing
 * along the given extras. The result comes back under request code 2331.
 */
package app.media.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;

import java.util.Objects;

public final class SelectMediaClickListener implements View.OnClickListener {
  public final PhotosActivity activity;
  public final Bundle extras;

  public SelectMediaClickListener(PhotosActivity activity, Bundle extras) {
    this.activity = activity;
    this.extras = extras;
  }

  @Override
  public final void onClick(View view) {
    PhotosActivity photosActivity = activity;
    Bundle bundle = extras;
    Objects.requireNonNull(photosActivity);
    Intent intent = new Intent(photosActivity, SelectMediaActivity.class);
    // Writes the source into the extras bundle the listener was built with, so the caller's own
    // bundle also gains the source entry.
    bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD);
    intent.putExtras(bundle);
    // The picker's result reaches the activity's onActivityResult with request code 2331, so the
    // activity must check for that value.
    photosActivity.startActivityForResult(intent, 2331);
  }
}
