package app.media.gallery.crop;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class CropUtils {

    /**
     * The bitmap encoded as PNG (lossless, so the cropped pixels are the shown ones), for decoders
     * that read only encoded data.
     */
    public static ByteArrayInputStream toInputStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
