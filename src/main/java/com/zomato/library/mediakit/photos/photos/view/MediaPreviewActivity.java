/*
 * Shows the selected media through a data-bound MediaPreviewViewModel, built from the intent
 * extras and any saved state, and returns the chosen photos to the caller. Result code 1 brings
 * back an edited photo: it is re-keyed under its new path in the AlbumController selection, and
 * the new file is sent for a media scan. Result code 3 merges the returned extras into the view
 * model's arguments and refreshes it. onSaveInstanceState keeps the selection, and back press
 * returns it directly when the screen was opened for the review photo row.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.R;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.media.album.AlbumController;
import app.mediapicker.select.MediaPreviewViewModel;
import app.photo.binding.ReviewMediaBinding;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MediaPreviewActivity extends BindingViewModelFragment {

    public interface PhotosSelectionListener {
        void onPhotosSelected(ArrayList<Photo> selectedPhotos);
    }

    public ReviewMediaBinding binding;
    public MediaPreviewViewModel viewModel;

    @Override
    public ViewDataBinding createBinding() {
        // Keeps the binding so that initViews can attach the view model to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_preview);
        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {

        // Passed to the view model so that it can return photos or close the screen.
        PhotosSelectionListener host = new PhotosSelectionHandler(this);

        Intent intent = getIntent();
        // Saved state goes in after the intent extras, so a key present in both takes its saved
        // value.
        Bundle arguments = new Bundle();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                arguments.putAll(extras);
            }
        }
        if (savedInstanceState != null) {
            arguments.putAll(savedInstanceState);
        }
        viewModel = new MediaPreviewViewModel(getApplicationContext(), host, arguments);
        return viewModel;
    }

    @Override
    public void initViews() {
        // Setting the lifecycle owner lets bound live data update the views.
        binding.setLifecycleOwner(this);
        binding.setMediaItem(viewModel);
        setupToolbar("", true, 0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 returns from the photo editor with the "original_path" and "new_path" extras.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                String originalPath = data.getStringExtra("original_path");
                String newPath = data.getStringExtra("new_path");
                AlbumController albumController = viewModel.photoSelection;
                LinkedHashMap<String, Photo> selectedMedia = albumController.selectedPhotos;
                Photo photo = null;
                if (selectedMedia != null) {
                    // Re-key the edited photo under its new path
                    Photo editedPhoto = selectedMedia.remove(originalPath);
                    if (editedPhoto != null) {
                        editedPhoto.setImageUri(newPath);
                        albumController.selectedPhotos.put(newPath, editedPhoto);
                        photo = editedPhoto;
                    }
                }
                viewModel.onPhotoUpdated(photo);
                photo.notifyChange();
                Context context = viewModel.context;
                // Asks the platform's media scanner to index the newly written file so that other
                // apps can see it.
                if (newPath != null) {
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.parse(newPath)));
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            // The returned extras overwrite same-named keys in the view model's arguments before
            // the refresh.
            viewModel.arguments.putAll(extras);
            viewModel.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // In this source, back press hands the current selection to the host, which sets RESULT_OK
        // and finishes, instead of leaving with no result.
        if (viewModel.getSource() == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
            ArrayList<Photo> selectedPhotos = viewModel.photoSelection.getSelectedPhotos();
            viewModel.host.onPhotosSelected(selectedPhotos);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the selection into the bundle that createViewModel later merges into the
        // arguments.
        viewModel.photoSelection.saveState(outState);
    }

    /**
     * The view model's host: hands the chosen photos back as the screen's result and closes it.
     * The preview's buttons and dialogs reach the activity through it.
     */
    public static class PhotosSelectionHandler implements PhotosSelectionListener {
        public final MediaPreviewActivity activity;

        public PhotosSelectionHandler(MediaPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPhotosSelected(ArrayList<Photo> selectedPhotos) {
            // The photo list goes back to the caller under the key "selected_media_photo_list".
            Intent intent = new Intent();
            intent.putExtra("selected_media_photo_list", selectedPhotos);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }

        /** Closes the preview without a result. */
        public void finish() {
            activity.finish();
        }
    }
}
