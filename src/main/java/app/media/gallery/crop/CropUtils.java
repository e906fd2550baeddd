package app.media.gallery.crop;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers for cropping: a bitmap re-encoded for BitmapRegionDecoder, and quiet closing.
 */
public class CropUtils {

    /**
     * The bitmap encoded losslessly (PNG), as a stream that BitmapRegionDecoder can read.
     */
    public static ByteArrayInputStream toInputStream(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
            throw new IOException("The bitmap could not be encoded");
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is no longer needed.
        }
    }
}
