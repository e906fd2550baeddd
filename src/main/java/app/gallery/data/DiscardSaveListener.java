/*
 * Handles the two buttons of the camera screen's dialog for the activity's captured images. The
 * negative button deletes every file named in the activity's image paths and closes the activity.
 * The positive button logs an analytics event, shows the progress view and hands those paths to a
 * processing task on the thread pool.
 */
package app.gallery.data;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.photos.editor.thumbnails.ProcessImagePathsTask;
import dialog.listeners.ZCustomDialog;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.photos.photos.view.CameraActivity;

import java.io.File;
import java.util.List;

public class DiscardSaveListener implements ZCustomDialog.ButtonListener {

    public final CameraActivity activity;

    public DiscardSaveListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        List<String> imagePaths = activity.imagePaths;
        // The whole loop sits in one try block, so one failure stops it: the remaining files stay,
        // the exception is logged, and the dialog and activity still close.
        try {
            //delete existing transformed files

            int size = imagePaths.size();
            for (int i = 0; i < size; i++) {
                String destPath = imagePaths.get(i);
                // Paths are held as URI strings, and getPath drops the scheme, so a file URI turns
                // into a plain file path.
                Uri uri = Uri.parse(destPath);
                // Delete the file on discard
                File file = new File(uri.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }

        } catch (Exception e) {
            ZCrashLogger.logException(e);

        }

        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        AnalyticsTracker.trackEvent("camera_save", "camera_page", "navigation_bar",
                "", "button_tap");
        activity.progressContainer.setVisibility(View.VISIBLE);
        ProcessImagePathsTask useImagePathTask = new ProcessImagePathsTask(activity.imagePaths, activity.captureCallback, activity.getApplicationContext());
        useImagePathTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        dialog.dismiss();
    }
}
