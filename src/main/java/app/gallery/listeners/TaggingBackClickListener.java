/*
 * Forwards clicks on the tagging screen's back button to its onBackPressed, matching the system
 * back key.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoTagging;

public class TaggingBackClickListener implements View.OnClickListener {
    public final ZPhotoTagging tagging;

    public TaggingBackClickListener(ZPhotoTagging tagging) {
        this.tagging = tagging;
    }

    @Override
    public void onClick(View v) {
        tagging.onBackPressed();
    }
}
