package app.media.gallery.crop;

import android.graphics.Bitmap;

/**
 * A bitmap with the rotation (degrees) it is to be shown at; width and height are those of the
 * shown, rotated image.
 */
public class BitmapSource {

    public Bitmap bitmap;
    public int rotation;

    public BitmapSource(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public boolean isOrientationChanged() {
        return (rotation / 90) % 2 != 0;
    }

    public int getWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }
}
