/*
 * Button handler for a permission explanation dialog shown over an activity. Both buttons dismiss
 * the dialog first; the positive one then asks the system for the single permission in the request
 * under the stored request code, and each path reports to an optional PermissionCallback.
 */
package dialog.listeners;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import app.permission.PermissionChecker.PermissionRequest;

public final class ActivityPermissionCallback implements ZCustomDialog.ButtonListener {
    public final Activity activity;
    public final PermissionDialogs.PermissionCallback callback;
    public final PermissionRequest permissionRequest;
    public final int requestCode;

    public ActivityPermissionCallback(Activity activity, PermissionRequest permissionRequest, int i, PermissionDialogs.PermissionCallback permissionCallback) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
        this.requestCode = i;
        this.callback = permissionCallback;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
        PermissionDialogs.PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            permissionCallback.onDialogCancelled();
        }
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
        // The result arrives in the activity's permission-result callback with this request code;
        // onRetryClicked fires right after the request is made, not after the user answers.
        ActivityCompat.requestPermissions(this.activity, new String[]{this.permissionRequest.permission}, this.requestCode);
        PermissionDialogs.PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            permissionCallback.onRetryClicked();
        }
    }
}
