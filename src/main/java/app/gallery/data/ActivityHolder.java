package app.gallery.data;

import android.hardware.Camera;

import com.zomato.library.garsario.photos.photos.view.CameraActivity;

/**
 * The camera screen's photo listener for one capture: the screen the saved photo goes back to and
 * the camera that took it (its preview restarts after the save).
 */
public class ActivityHolder implements CameraActivity.PhotoListener {

    public final CameraActivity activity;
    public final Camera camera;

    public ActivityHolder(CameraActivity activity, Camera camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public CameraActivity getActivity() {
        return activity;
    }

    public Camera getCamera() {
        return camera;
    }
}
