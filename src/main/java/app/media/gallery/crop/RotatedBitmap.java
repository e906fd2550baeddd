/*
 * Pairs a bitmap with a rotation in degrees, reduced mod 360, and reports its size once rotated. A
 * null bitmap gives 0 for both sides.
 */
package app.media.gallery.crop;

import android.graphics.Bitmap;

public class RotatedBitmap {
    public Bitmap bitmap;
    public int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public int getRotatedHeight() {
        if (this.bitmap == null) {
            return 0;
        }
        // Odd multiples of 90 swap the sides: 90, 270 and -90 swap, while 0 and 180 don't. A
        // rotation of 45 counts as 0, since 45 / 90 is 0.
        if (this.rotation / 90 % 2 != 0) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public int getRotatedWidth() {
        if (this.bitmap == null) {
            return 0;
        }
        if (this.rotation / 90 % 2 != 0) {
            return this.bitmap.getHeight();
        }
        return this.bitmap.getWidth();
    }
}
