/*
 * Handles the remove-photo confirmation dialog. Cancel only dismisses it. Confirm dismisses it,
 * starts RemoveProfilePictureTask in parallel on the thread pool and shows the activity's loading
 * view.
 */
package app.feed.post;

import android.os.AsyncTask;
import android.view.View;

import app.eventbus.UploadActionHelper;
import com.application.zomato.user.EditProfileActivity;
import dialog.listeners.ZCustomDialog;

public class ProfileDialogCallback implements ZCustomDialog.ButtonListener {
    public final EditProfileActivity activity;

    public ProfileDialogCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        new UploadActionHelper.RemoveProfilePictureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        activity.binding.loadingView.setVisibility(View.VISIBLE);
    }
}
