/*
 * Loads a photo from a URI string off the main thread for the edit screen, either as a screen-wide
 * image or as a fifth-of-screen bitmap that feeds filter thumbnails. doInBackground reads the EXIF
 * rotation and the full image bounds into fields, decodes a scaled bitmap and rotates it by that
 * angle. onPostExecute runs on the main thread and reads those same fields. The listener is cast
 * to EditPhotoActivity in both branches, so it must be that activity.
 */
package app.photos.editor.thumbnails;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;

import app.gallery.data.EditActivityCallback;
import app.gallery.data.EditTouchListener;
import app.gallery.selection.MediaStoreUtils;
import app.media.util.BitmapLoader;
import app.utils.ResourceHelper;
import app.photos.editor.callbacks.EditBitmapListener;

import java.lang.ref.WeakReference;

public class LoadEditBitmapTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Held weakly so a finished activity can be collected; the decode steps are skipped when it
     * has been cleared.
     */
    public WeakReference<Context> contextRef;
    public EditBitmapListener listener;

    public int screenWidth;
    /**
     * One fifth of the screen width, used as the decode width for thumbnails; for example, 1080 px
     * gives 216 px.
     */
    public int thumbWidth;

    public int target;

    /**
     * EXIF rotation in degrees, set in the background and read by onPostExecute to seed the
     * activity's rotation.
     */
    public int orientation;

    /**
     * Full image size from the bounds pass, not the size of the bitmap that is returned.
     */
    public int imageHeight;
    public int imageWidth;

    public LoadEditBitmapTask(Context context, int target, EditBitmapListener listener){
        this.target = target;
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        thumbWidth = screenWidth / 5;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Bitmap doInBackground(String... params){

        Bitmap bmp = null;
        Uri imageUri = Uri.parse(params[0]);

        orientation = MediaStoreUtils.getExifRotation(contextRef.get(), imageUri);

        BitmapFactory.Options checkDimensions = new BitmapFactory.Options();

        // With this flag set, BitmapFactory fills outWidth and outHeight without allocating
        // pixels; the values are read back just below.
        checkDimensions.inJustDecodeBounds = true;

        try {
            if ((contextRef != null) && (contextRef.get() != null)) {
                bmp = MediaStoreUtils.decodeBitmap(contextRef.get(), imageUri, checkDimensions);
            }

            imageHeight = checkDimensions.outHeight;
            imageWidth = checkDimensions.outWidth;

            int targetWidth = 0;

            // 1: full-size edit image, 2: filter thumbnails
            if(target == 1){
                targetWidth = screenWidth;
            }else if(target == 2){
                targetWidth = thumbWidth;
            }

            if ((contextRef != null) && (contextRef.get() != null)) {
                // Replaces whatever the bounds pass returned with a bitmap scaled to the chosen
                // width; a target other than 1 or 2 leaves the width at 0.
                bmp = BitmapLoader.getScaledBitmap(imageUri, contextRef.get(), targetWidth, new Rect(), false);
            }

            if (bmp!=null) {
                Matrix matrix = new Matrix();
                // Rotates by the EXIF angle so the pixels are shown upright; the filter flag in
                // createBitmap smooths the result.
                matrix.postRotate(orientation);

                try {
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                } catch (OutOfMemoryError e) {
                    ZCrashLogger.logException(e);
                }
            }
        } catch(OutOfMemoryError e) {
            ZCrashLogger.logException(e);
        }

        return (bmp);
    }

    @Override
    public void onPostExecute(Bitmap bmp){
        if(listener != null){
            switch (target){
                case 1:
                    if(bmp != null) {
                        int originalBitmapWidth = bmp.getWidth();
                        int originalBitmapHeight = bmp.getHeight();

                        float xScale = 400.0F / (float)imageWidth;
                        float yScale = 400.0F / (float)imageHeight;

                        int scaledBitmapWidth = (int)(xScale * originalBitmapWidth);
                        int scaledBitmapHeight = (int)(yScale * originalBitmapHeight);

                        Math.max(scaledBitmapWidth, scaledBitmapHeight);
                    }
                    EditPhotoActivity activity = (EditPhotoActivity) listener;
                    // A null bitmap only shows an error toast and leaves the activity's image
                    // untouched.
                    if (bmp == null) {
                        Toast.makeText(activity, ResourceHelper.getString(R.string.cannot_load_image), Toast.LENGTH_SHORT).show();
                    } else {
                        // rotation and baseRotation both start at the EXIF angle, and the same
                        // bitmap becomes both the scaled and the working bitmap.
                        activity.rotation = orientation;
                        activity.baseRotation = orientation;
                        activity.scaledBitmap = bmp;
                        activity.bitmap = bmp;
                        activity.imageView.setImageBitmap(bmp);
                        activity.imageView.setOnTouchListener(new EditTouchListener(activity));
                    }
                    break;
                case 2:
                    // Thumbnails are built on the shared thread pool; a null bitmap starts no
                    // thumbnail work.
                    if(bmp != null)
                        new ThumbnailTask(((EditPhotoActivity)listener).getApplicationContext(), bmp, new EditActivityCallback((EditPhotoActivity)listener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
            }
        }
    }
}
