package app.caption.image;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.ui.caption.CaptionImageInteraction;
import ui.rv.snap.BaseViewModel;

/**
 * A caption image's model as its binding reads it: the photo with its caption and the caption's
 * colours, and who hears a tap on the image.
 */
public class CaptionImageViewModel extends BaseViewModel<Object> {

    /** The photo (its thumb and caption) and the caption's text and background colours. */
    public static class Data {
        public ZPhotoDetails image;
        public String textColor;
        public String backgroundColor;

        public Data(ZPhotoDetails image) {
            this.image = image;
        }
    }

    public Data data;
    public CaptionImageInteraction interaction;

    @Override
    public void setItem(Object item) {
        data = (Data) item;
        notifyChange();
    }
}
