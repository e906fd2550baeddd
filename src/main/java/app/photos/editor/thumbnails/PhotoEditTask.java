package app.photos.editor.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;

import app.imagefilter.FilterChain;
import app.gallery.selection.MediaStoreUtils;
import app.media.callback.PhotoEditCallback;
import app.media.util.BitmapLoader;

import com.zomato.commons.logging.ZCrashLogger;

import java.lang.ref.WeakReference;

/**
 * Decodes an image, applies rotation and crop, then runs the first filter chain over it; the
 * filtered bitmap goes to the callback on the main thread.
 */
public class PhotoEditTask extends AsyncTask<FilterChain, Void, Bitmap> {

    public final PhotoEditCallback callback;
    public final String imagePath;
    public Rect cropRect;
    public Rect viewRect;
    public int rotation;
    /**
     * Held weakly so a queued task does not keep the context alive; every use re-checks it, and a
     * cleared reference skips decoding and yields null.
     */
    public WeakReference<Context> contextRef;

    /**
     * @param path          The image path for the image
     * @param cropRect      Crop image rect
     * @param thumbnailRect The view rect on which the image was rendered
     * @param rotation      The rotation
     * @param context       Used to load, rotate and copy the image
     * @param callback      Notified before and after the task runs
     */
    public PhotoEditTask(String path, Rect cropRect, Rect thumbnailRect, int rotation, Context context, PhotoEditCallback callback) {
        this.rotation = rotation;
        this.cropRect = cropRect;
        this.viewRect = thumbnailRect;
        imagePath = path;
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Bitmap doInBackground(FilterChain... params) {
        Bitmap bitmap;
        // Only a bitmap that went through the filter chain is returned
        Bitmap result = null;

        try {
            Uri uri = Uri.parse(imagePath);
            if (contextRef != null && contextRef.get() != null) {
                bitmap = MediaStoreUtils.decodeBitmap(contextRef.get(), uri, null);
            } else {
                bitmap = null;
            }
            if (bitmap != null) {
                int finalRotation = 0;
                if (contextRef != null && contextRef.get() != null) {
                    // Adds the file's EXIF rotation to the requested one, so a caller's rotation
                    // is relative to the image as stored.
                    finalRotation = rotation + MediaStoreUtils.getExifRotation(contextRef.get(), uri);
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(finalRotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                if (cropRect != null) {
                    // Fractional scale: a 1000 px wide bitmap in a 300 px view gives a scale of 3.33;
                    // offsets and sizes are truncated so the crop stays within the bitmap.
                    float sX = (float) bitmap.getWidth() / viewRect.width();
                    float sY = (float) bitmap.getHeight() / viewRect.height();
                    bitmap = Bitmap.createBitmap(bitmap, (int) (cropRect.left * sX), (int) (cropRect.top * sY), (int) (cropRect.width() * sX), (int) (cropRect.height() * sY), null, true);
                }
                if (contextRef != null && contextRef.get() != null) {
                    bitmap = BitmapLoader.copyBitmapThroughFile(contextRef.get(), bitmap);
                }

                // The filter runs only when a chain was passed; otherwise the result stays null
                // even though a bitmap was decoded.
                if (params[0] != null && bitmap != null) {
                    result = params[0].apply(bitmap);
                }
            }
        } catch (OutOfMemoryError e) {
            ZCrashLogger.logException(e);

        }

        return result;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        if (callback != null) {
            callback.onPostExecute(result);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onPreExecute();
        }
    }
}
