/*
 * Button handler for a permission explanation dialog raised from a fragment. Both buttons dismiss
 * the dialog. The positive one requests the single permission through the fragment, so the result
 * goes to that fragment, and both paths then notify an optional PermissionCallback.
 */
package dialog.listeners;

import androidx.fragment.app.Fragment;

import app.common.ActivityUtils;
import app.permission.PermissionChecker.PermissionRequest;

public final class FragmentPermissionCallback implements ZCustomDialog.ButtonListener {
    public final PermissionDialogs.PermissionCallback callback;
    public final Fragment fragment;
    public final PermissionRequest permissionRequest;
    public final int requestCode;

    public FragmentPermissionCallback(Fragment fragment, PermissionRequest permissionRequest, int i, PermissionDialogs.PermissionCallback permissionCallback) {
        this.fragment = fragment;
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
        Fragment fragment = this.fragment;
        // The request is skipped when the fragment is null, its activity is invalid per
        // ActivityUtils, or it is not visible; onRetryClicked is still called in that case.
        if (fragment != null && !ActivityUtils.isActivityInvalid(fragment.getActivity()) && this.fragment.isVisible()) {
            this.fragment.requestPermissions(new String[]{this.permissionRequest.permission}, this.requestCode);
        }
        PermissionDialogs.PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            permissionCallback.onRetryClicked();
        }
    }
}
