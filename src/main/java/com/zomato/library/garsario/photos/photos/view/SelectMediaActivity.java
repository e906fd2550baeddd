package com.zomato.library.garsario.photos.photos.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zomato.library.garsario.R;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;

import app.mediapicker.select.MediaSelectViewModel;
import app.photo.binding.ActivitySelectMediaBinding;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;

import java.util.ArrayList;

/**
 * The media picker: a grid of the device's photos (MediaSelectViewModel), with the camera tile and
 * the selected-media preview. The intent's extras are the view model's arguments ("source",
 * "SHOW_PREVIEW", "res_name", "res_id"); the picked photos come back under
 * "selected_media_photo_list".
 */
public class SelectMediaActivity extends BindingViewModelFragment<ActivitySelectMediaBinding, MediaSelectViewModel> {

    public static final int REQUEST_CAMERA = 1;

    /** The host that the grid's view model reports to. */
    public interface MediaCallback {
    }

    /** Opens the camera for at most limit more photos, of maxLimit in all. */
    public interface MediaHost {
        void openCamera(int limit, int maxLimit);
    }

    /** Opens the preview of the selected media; its result comes back with requestCode. */
    public interface PreviewNavigator {
        void openMediaPreview(Bundle bundle, int requestCode);
    }

    /** The view model's host: the activity that it finishes with the selection. */
    public static class SelectMediaActivityCallback implements MediaCallback, MediaHost, PreviewNavigator {
        public final Activity activity;

        public SelectMediaActivityCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void openCamera(int limit, int maxLimit) {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("limit", limit);
            intent.putExtra("max_number_images", maxLimit);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }

        @Override
        public void openMediaPreview(Bundle bundle, int requestCode) {
            Intent intent = new Intent(activity, MediaPreviewActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public ActivitySelectMediaBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_select_media);
    }

    @Override
    public MediaSelectViewModel createViewModel(Bundle savedInstanceState) {
        Bundle arguments = new Bundle();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            arguments.putAll(intent.getExtras());
        }
        SelectMediaActivityCallback callback = new SelectMediaActivityCallback(this);
        MediaSelectViewModel model = new MediaSelectViewModel(this, callback, arguments);
        // The action returns the selection at once where the source takes it (write review, profile
        // picture, chat); the other sources go through the preview.
        model.previewNavigator = (bundle, requestCode) -> {
            if (!model.submitSelection(false)) {
                callback.openMediaPreview(bundle, requestCode);
            }
        };
        return model;
    }

    @Override
    public void initViews() {
        binding.setModel(viewModel);
        setupToolbar("", true, 0, null);
        viewModel.startObserving();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            if (data == null) {
                return;
            }
            // The camera hands back the saved pictures' paths: select them in the grid.
            ArrayList<String> paths = data.getStringArrayListExtra("image_paths");
            if (paths != null) {
                viewModel.mediaLoader.selectByUris(paths);
                viewModel.selectedCount = viewModel.mediaLoader.getSelectedCount();
                viewModel.updateSelectionState();
            }
        } else if (!viewModel.submitSelection(true)) {
            // The preview (request codes 2 and 6969) closes with RESULT_OK and no data: the shared
            // selection is the result where the source takes it, else the pick is done.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
