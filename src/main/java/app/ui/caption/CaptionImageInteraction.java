package app.ui.caption;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

/**
 * Hears a tap on a caption image, with the photo shown.
 */
public interface CaptionImageInteraction {
    void onImageClicked(ZPhotoDetails image);
}
