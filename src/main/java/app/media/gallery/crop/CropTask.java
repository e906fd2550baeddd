/*
 * Crops the image shown in a crop view off the main thread. onPreExecute signals the start.
 * doInBackground reads the view's bitmap, crop rectangle and orientation, maps the rectangle back
 * through any rotation, decodes only that region and scales down an oversized result.
 * onPostExecute hands the result to the callback.
 */
package app.media.gallery.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;

import com.zomato.library.mediakit.photos.photos.crop.CropImageView;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;

import app.media.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CropTask extends AsyncTask<Void, Void, CropResult> {

    public CropCallback callback;
    /**
     * Held weakly so a running task does not keep the view alive; once the view is collected,
     * cropBitmap returns null.
     */
    public WeakReference<CropImageView> viewRef;

    public CropTask(CropImageView view, CropCallback callback) {
        this.viewRef = new WeakReference<CropImageView>(view);
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before the background work, and only when a callback is set.
        if (callback != null) {
            ((EditPhotoActivity.CropAction.CropResultHandler) callback).onCropStarted();
        }
    }

    @Override
    public CropResult doInBackground(Void... voids) {
        return cropBitmap();
    }

    public CropResult cropBitmap() {
        CropImageView view = viewRef.get();
        if (view == null) {
            return null;
        }

        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        Rect rect = view.getCropRect();
        // The requested width and height come from the view's rectangle before any rotation
        // mapping, and they later cap the output size.
        int width = rect.width();
        int height = rect.height();
        int sampleSize = view.getSampleSize();
        int orientation = view.getOrientation();

        Bitmap croppedBitmap = null;
        ByteArrayInputStream bis = null;
        BitmapRegionDecoder decoder = null;
        try {
            bis = CropUtils.toInputStream(bitmap);
            decoder = BitmapRegionDecoder.newInstance(bis, false);

            int originalWidth = decoder.getWidth();
            int originalHeight = decoder.getHeight();

            // Map the crop rectangle back into the unrotated image
            if (orientation != 0) {
                Matrix mat = new Matrix();
                mat.setRotate(-orientation);
                RectF src = new RectF(rect);
                RectF dst = new RectF();
                mat.mapRect(dst, src);
                dst.offset((dst.left < 0 ? originalWidth : 0), (dst.top < 0 ? originalHeight : 0));
                rect = new Rect((int) dst.left, (int) dst.top, (int) dst.right, (int) dst.bottom);
            }

            try {
                croppedBitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
                // A region larger than the requested size in either dimension is resampled to
                // width by height, with filtering.
                if (croppedBitmap != null && (rect.width() > width || rect.height() > height)) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) width / rect.width(), (float) height / rect.height());
                    croppedBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
                }
            } catch (IllegalArgumentException e) {
                // Rethrown with the rectangle, the image size and the orientation; nothing here
                // catches it, so it escapes the background work.
                throw new IllegalArgumentException("Rectangle " + rect + " is outside of the image ("
                        + originalWidth + "," + originalHeight + "," + orientation + ")", e);
            }

        } catch (IOException e) {
            // After the error is reported, the method still falls through and returns a result
            // whose bitmap may be null.
            Log.e("Error cropping image: " + e.getMessage(), e.toString());
            ((EditPhotoActivity.CropAction.CropResultHandler) callback).onError(e.toString());
        } catch (OutOfMemoryError e) {
            Log.e("OOM cropping image: " + e.getMessage(), e.toString());
            ((EditPhotoActivity.CropAction.CropResultHandler) callback).onError(e.toString());
        } finally {
            // Runs on every path, including the rethrown exception, closing the stream and freeing
            // the decoder's memory.
            IoUtils.closeQuietly(bis);
            if (decoder != null) {
                decoder.recycle();
            }
        }

        return new CropResult(croppedBitmap, rect, sampleSize, orientation);
    }

    @Override
    public void onPostExecute(CropResult cropResult) {
        ((EditPhotoActivity.CropAction.CropResultHandler) callback).onCrop(cropResult);
    }
}
