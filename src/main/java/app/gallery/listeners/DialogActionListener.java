/*
 * Handles the two buttons of a confirmation dialog shown over the gallery. The negative button
 * only dismisses the dialog. The positive button deletes the photo at the view pager's current
 * position, then backs out of the gallery and dismisses the dialog.
 */
package app.gallery.listeners;

import com.application.zomato.gallery.ZGallery;

import app.eventbus.UploadActionHelper;
import dialog.listeners.ZCustomDialog;

public class DialogActionListener implements ZCustomDialog.ButtonListener {
    public final ZGallery gallery;

    public DialogActionListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        // The photo's restaurant id is sent only when the photo has a restaurant with a positive
        // id, and 0 is sent otherwise. The pager position and the photo id are both passed as
        // strings.
        if(null != gallery.photos && null != gallery.viewPager && gallery.photos.get(gallery.viewPager.getCurrentItem())!=null && gallery.photos.get(gallery.viewPager.getCurrentItem()).getRestaurant()!=null && gallery.photos.get(gallery.viewPager.getCurrentItem()).getRestaurant().getId() > 0) {
            UploadActionHelper.deletePhoto("" + gallery.viewPager.getCurrentItem(), "" + gallery.photos.get(gallery.viewPager.getCurrentItem()).getId(), gallery.photos.get(gallery.viewPager.getCurrentItem()).getRestaurant().getId());
        }
        else
            UploadActionHelper.deletePhoto("" + gallery.viewPager.getCurrentItem(), "" + gallery.photos.get(gallery.viewPager.getCurrentItem()).getId(), 0);

        gallery.onBackPressed();
        dialog.dismiss();
    }
}
