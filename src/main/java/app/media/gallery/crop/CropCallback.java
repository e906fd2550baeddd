/*
 * Reports a crop outcome: the cropped bitmap on success, or a failure.
 */
package app.media.gallery.crop;

import android.graphics.Bitmap;

public interface CropCallback {

    void onSuccess(Bitmap cropped);

    void onError();
}
