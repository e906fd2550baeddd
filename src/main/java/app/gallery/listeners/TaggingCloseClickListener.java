/*
 * Forwards clicks on the tagging screen's close button to its onBackPressed, so closing and going
 * back share one path.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoTagging;

public class TaggingCloseClickListener implements View.OnClickListener {
    public final ZPhotoTagging tagging;

    public TaggingCloseClickListener(ZPhotoTagging tagging) {
        this.tagging = tagging;
    }

    @Override
    public void onClick(View view) {
        tagging.onBackPressed();
    }
}
