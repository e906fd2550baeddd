/*
 * Holds a cropped bitmap and the rectangle it was decoded from, given in unrotated image
 * coordinates when the image was rotated.
 */
package app.media.gallery.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class CropResult {

    public Rect cropRect;
    public Bitmap bitmap;

    public CropResult() {
    }

    public CropResult(Bitmap bitmap, Rect cropRect, int sampleSize, int orientation) {
        this.bitmap = bitmap;
        this.cropRect = cropRect;
    }
}
