/*
 * Builds the photo options bottom sheet and shows it inside the activity's root layout;
 * EditProfileViewModel.onPhotoClicked posts it with a delay. Remove opens a confirmation dialog
 * whose buttons ProfileDialogCallback handles. Gallery starts SelectMediaActivity for request code
 * 850. Cancel only closes the sheet. Each of these three options dismisses the sheet and sets the
 * status bar back to transparent.
 */
package app.feed.post;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.EditProfileActivity;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.utils.ViewUtils;
import dialog.listeners.ZCustomDialog;

public class PhotoOptionsRunnable implements Runnable {
    public final EditProfileActivity activity;

    public PhotoOptionsRunnable(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The loading state is cleared before the sheet appears.
        EditProfileActivity.hideLoadingState(activity);

        // The status bar is darkened while the sheet is open; the option handlers reset it.
        ViewUtils.setStatusBarColor(activity, R.color.sushi_grey_900);
        activity.binding.rootLayout.draggable = true;
        // Inflated without attaching, because showSheet adds the panel to the root layout itself.
        View addReviewPhotoPanel = LayoutInflater.from(activity).inflate(R.layout.upload_photo_bottom_sheet,
                activity.binding.rootLayout, false);
        addReviewPhotoPanel.findViewById(R.id.close_overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close overlay only hides the loading state; it neither dismisses the sheet
                // nor resets the status bar colour.
                EditProfileActivity.hideLoadingState(activity);
            }
        });
        activity.binding.rootLayout.showSheet(addReviewPhotoPanel);
        addReviewPhotoPanel.findViewById(R.id.remove_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the sheet is dismissed; confirming it starts the
                // removal in ProfileDialogCallback.
                ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
                builder.setTitle(R.string.remove_photo);
                builder.setMessage(R.string.logout_confirm);
                builder.setPositiveButton(R.string.remove);
                builder.setNegativeButton(R.string.cancel);
                builder.listener = new ProfileDialogCallback(activity);
                builder.show();
                activity.binding.rootLayout.dismissSheet();
                ViewUtils.setStatusBarColor(activity,
                        R.color.sushi_transparent);
            }
        });
        addReviewPhotoPanel.findViewById(R.id.pick_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectMediaActivity.class);
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
                // Same request code 850 as the direct picker path in onPhotoClicked.
                activity.startActivityForResult(intent, 850);
                activity.binding.rootLayout.dismissSheet();
                ViewUtils.setStatusBarColor(activity,
                        R.color.sushi_transparent);
            }
        });
        addReviewPhotoPanel.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.binding.rootLayout.dismissSheet();
                ViewUtils.setStatusBarColor(activity,
                        R.color.sushi_transparent);
            }
        });
    }
}
