/*
 * Saves raw camera JPEG bytes to a timestamped file in the background, then updates the camera
 * screen. saveImage turns landscape frames upright using camera 0's orientation, writes the bytes
 * and returns the file path, or null on any failure. onPostExecute records the path in the
 * activity's list and in the button count, restarts the preview and then enables the camera button
 * again, whatever the outcome.
 */
package app.photos.editor.thumbnails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zomato.library.mediakit.R;
import com.zomato.library.garsario.photos.photos.view.CameraActivity;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.gallery.data.ActivityHolder;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveCameraPhotoTask extends AsyncTask<Void, Void, String> {

    public File directory;
    public byte[] photoData;
    public CameraActivity.PhotoListener owner;

    public SaveCameraPhotoTask(byte[] bytes, File directory, CameraActivity.PhotoListener photoListener) {
        this.photoData = bytes;
        this.directory = directory;
        owner = photoListener;
    }

    public String saveImage(){
        Date now = new Date(System.currentTimeMillis());
        // The timestamp includes milliseconds, so photos taken in the same second still get
        // distinct names.
        String fileName = CommonHelpers.concat3Strings("Camera_", new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(now), ".jpg");

        FileOutputStream fileOutputStream = null;
        try{
            File file = new File(directory,fileName);

            fileOutputStream = new FileOutputStream(file);
            Bitmap bm;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Full-resolution decode; a sample size of 1 does no downscaling.
            options.inSampleSize = 1;
            bm = BitmapFactory.decodeByteArray(photoData, 0, photoData.length, options);
            // Only frames at least as wide as they are tall are rotated and re-encoded; taller
            // frames are written with their original bytes.
            if (bm.getWidth() >= bm.getHeight()) {
                Matrix matrix = new Matrix();
                int rotation = 0; // for back camera.
                int rotationAngle = 0;
                Camera.CameraInfo info = new Camera.CameraInfo();
                // Camera id 0 is queried, and its orientation in degrees sets the rotation.
                Camera.getCameraInfo(rotation, info);
                rotationAngle = info.orientation;
                // Adding 360 and taking the modulo keeps the angle within 0..359 for any value
                // from -360 up; for example, 90 stays 90.
                matrix.preRotate((rotationAngle + 360) % 360);

                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encoding at quality 100 replaces the original bytes, so the file holds the
                // rotated image.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                photoData = baos.toByteArray();
            }
            fileOutputStream.write(photoData);
            fileOutputStream.close();

            return file.getPath();
        }catch (Exception ignored){
            try{
                if(fileOutputStream != null){
                    fileOutputStream.close();
                }
            }catch (IOException ignoredClose){
            }
        }
        return null;
    }

    @Override
    public String doInBackground(Void... params) {
        return saveImage();
    }

    @Override
    public void onPostExecute(String path) {
        ActivityHolder holder = (ActivityHolder) owner;
        CameraActivity activity = holder.getActivity();
        if (path==null) {
            // The error toast is shown only while the activity is neither finishing nor destroyed.
            if(!activity.isFinishing() && !activity.isDestroyed()){
                Toast.makeText(activity, ResourceHelper.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The toolbar action text is turned on when the first photo is saved.
            if (activity.imagePaths.size() == 0) {
                ZToolBar toolbar = activity.getToolbar();
                if (toolbar != null) {
                    toolbar.setActionStringVisibility(true);
                }
            }

            activity.imagePaths.add(Uri.fromFile(new File(path)).toString());
            // The button shows how many photos have been kept so far.
            activity.cameraButton.setText(Integer.toString(activity.imagePaths.size()));
        }

        try{
            // If restarting the preview fails, the camera is opened again (openCamera releases it
            // first and starts a new preview).
            if(activity.isActive)holder.getCamera().startPreview();
        }catch (Exception e){
            activity.cameraPreview.openCamera();
        }

        // Re-enabled after every save, whether or not it succeeded.
        activity.cameraButton.setEnabled(true);
    }
}
