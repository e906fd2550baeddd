/*
 * Opens the photo tagging screen for the gallery's current photo and passes the tag button's
 * position, the photo id and the photo object.
 */
package app.gallery.listeners;

import android.content.Intent;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.gallery.ZPhotoTagging;

public class TagPhotoClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public TagPhotoClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        // Runs only while isClickEnabled is set and the current position has both a photo and a
        // page view. The flag is cleared before launching, so repeated taps start a single screen.
        if (gallery.isClickEnabled && gallery.photos.size() > gallery.viewPager.getCurrentItem() && (gallery.viewPager.findViewWithTag(Integer.valueOf(gallery.viewPager.getCurrentItem())) != null) && gallery.photos.get(gallery.viewPager.getCurrentItem()) != null) {
            int[] location = new int[2];
            v.findViewById(R.id.tag_button).getLocationOnScreen(location);
            gallery.isClickEnabled = false;
            // tagButtonLocationX is the tag button's horizontal centre on screen. For example, a
            // left edge at 900 and a width of 60 give 930.
            gallery.startActivity(new Intent(gallery.getApplicationContext(), ZPhotoTagging.class).putExtra("tagButtonLocationX", location[0] + (v.findViewById(R.id.tag_button).getMeasuredWidth() / 2)).putExtra("photoId", gallery.photos.get(gallery.viewPager.getCurrentItem()).getId()).putExtra("photo", gallery.photos.get(gallery.viewPager.getCurrentItem())));
        }
    }
}
