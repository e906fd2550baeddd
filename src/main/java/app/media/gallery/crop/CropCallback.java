package app.media.gallery.crop;

import android.graphics.Bitmap;

/**
 * Receives the outcome of a CropTask: the cropped bitmap, or the failure.
 */
public interface CropCallback {

    /** Called before the crop runs; the edit screen has already hidden the crop view by then. */
    default void onCropStarted() {
    }

    void onSuccess(Bitmap cropped);

    void onError();
}
