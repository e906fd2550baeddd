/*
 * Handles taps on the media grid's camera tile by asking the host screen to open the camera with a
 * capture limit and a maximum.
 */
package app.media.gallery.adapter;

import android.view.View;

import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;

import app.mediapicker.select.MediaSelectListener;
import app.mediapicker.select.MediaSelectViewModel;

public class CameraButtonListener implements View.OnClickListener {

    public final GridAdapter owner;

    public CameraButtonListener(GridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            MediaSelectListener listener = (MediaSelectListener) owner.listener;
            MediaSelectViewModel viewModel = listener.vm;
            if (viewModel.host != null) {
                // Profile or chat sources allow one capture; otherwise the limit is what remains
                // of ten, e.g. 3 already selected gives a limit of 7 with a maximum of 10.
                int limit = listener.vm.isProfileOrChatSource() ? 1 : 10 - listener.vm.mediaLoader.getSelectedCount();
                int maxLimit = listener.vm.isProfileOrChatSource() ? 1 : 10;
                ((SelectMediaActivity.MediaHost) listener.vm.host).openCamera(limit, maxLimit);
            }
        }
    }
}
