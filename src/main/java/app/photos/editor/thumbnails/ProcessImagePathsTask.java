/*
 * Copies each captured image into storage through MediaStoreUtils.saveImage in the background,
 * then hands the new paths back as CameraActivity's result. processPaths builds the list, and
 * onPostExecute puts it in the result intent and finishes the activity.
 */
package app.photos.editor.thumbnails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.zomato.library.garsario.photos.photos.view.CameraActivity;

import app.gallery.selection.MediaStoreUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ProcessImagePathsTask extends AsyncTask<Void, Void, ArrayList<String>> {

    public WeakReference<Context> contextRef;
    public ArrayList<String> paths;
    public CameraActivity.CaptureCallback resultListener;

    public ProcessImagePathsTask(ArrayList<String> paths, CameraActivity.CaptureCallback listener, Context context){
        this.paths = paths;
        this.resultListener = listener;
        this.contextRef = new WeakReference<>(context);
    }

    public ArrayList<String> processPaths(){
        int size = paths.size();
        ArrayList<String> newPaths = new ArrayList<>(size);

        for(int i = 0; i < size; i++) {
            String path = paths.get(i);
            // When the context has been collected, that path is skipped, so the result can be
            // shorter than the input.
            if ((contextRef != null) && (contextRef.get() != null)) {

                String sourcePath = Uri.parse(path).getPath();
                // The last segment of the URI path becomes the file name; for example,
                // /a/b/IMG_1.jpg gives IMG_1.jpg.
                String[] segments = sourcePath.split(File.separator);
                String newPath = MediaStoreUtils.saveImage(contextRef.get(), null, path, segments[segments.length-1]);
                newPaths.add(newPath);

            }
        }
        return (newPaths);
    }

    @Override
    public ArrayList<String> doInBackground(Void... voids) {
        return(processPaths());
    }

    @Override
    public void onPostExecute(ArrayList<String> paths){
        // The callback must be a CameraActivity.ResultHolder, whose outer activity receives the
        // result.
        CameraActivity.ResultHolder resultHolder = (CameraActivity.ResultHolder)resultListener;
        CameraActivity activity = resultHolder.getOuter();
        Intent callbackIntent = new Intent();

        callbackIntent.putStringArrayListExtra("image_paths", paths);
        // -1 is Activity.RESULT_OK, and the list is stored under the image_paths key.
        activity.setResult(-1, callbackIntent);
        activity.finish();
    }
}
