/*
 * Touch listener for the edit-photo screen that keeps nothing and returns false, so the view's own
 * touch handling still runs.
 */
package app.gallery.data;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;

public class EditTouchListener implements View.OnTouchListener {

    public EditTouchListener(EditPhotoActivity editPhotoActivity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;

    }


}
