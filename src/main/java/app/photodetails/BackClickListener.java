/*
 * Click listener that makes a tap on whatever view it is set on behave like the system Back key,
 * by calling onBackPressed on the held PhotoDetailsActivity.
 */
package app.photodetails;

import android.view.View;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

public class BackClickListener implements View.OnClickListener {
    public final PhotoDetailsActivity activity;

    public BackClickListener(PhotoDetailsActivity photoDetailsActivity) {
        this.activity = photoDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
