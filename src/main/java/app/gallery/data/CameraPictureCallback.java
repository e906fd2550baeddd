/*
 * Answers a camera capture by passing the captured bytes, the application's files directory and a
 * holder of the activity and camera to a save task. That task runs on the shared thread pool, off
 * the main thread, and not queued behind other tasks.
 */
package app.gallery.data;

import android.hardware.Camera;
import android.os.AsyncTask;

import app.photos.editor.thumbnails.SaveCameraPhotoTask;

import com.zomato.library.garsario.photos.photos.view.CameraActivity;

public class CameraPictureCallback implements Camera.PictureCallback {

    public final CameraActivity activity;

    public CameraPictureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // Hand the captured bytes and the app's files directory to a background task
        final SaveCameraPhotoTask saveCameraPhotoTask = new SaveCameraPhotoTask(data, activity.getApplicationContext().getFilesDir(), new ActivityHolder(activity, camera));
        saveCameraPhotoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
