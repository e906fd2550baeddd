package app.media.callback;

import android.graphics.Bitmap;

/**
 * Told when a photo edit task starts and when its edited bitmap is ready (null when the edit
 * failed). Both do nothing unless overridden.
 */
public interface PhotoEditCallback {
    default void onPreExecute() {
    }

    default void onPostExecute(Bitmap result) {
    }
}
