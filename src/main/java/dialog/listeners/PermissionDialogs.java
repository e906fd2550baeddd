/*
 * Drives the permission prompt flow. For a request that is not permanently denied, it shows an
 * explanation dialog whose buttons are handled by the activity or fragment callback class. For a
 * permanently denied request, it either shows a dialog that opens the app's settings page or
 * reports denial straight to the caller. Outcomes are reported through the optional
 * PermissionCallback.
 */
package dialog.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zomato.ui.android.R;

import app.permission.PermissionChecker.PermissionRequest;

public class PermissionDialogs {

    /**
     * Outcome hooks; callers may pass null, and every use here checks for that first.
     */
    public interface PermissionCallback {
        void onDialogCancelled();

        void onDialogDismissed();

        void onPermissionDenied();

        void onRetryClicked();

        void onSettingsOpened();
    }

    /**
     * Builds, but does not show, a dialog with the request's title and message and the positive
     * and negative permission labels; the caller sets the listener before calling show.
     */
    public static ZCustomDialog.Builder createDialog(Activity activity, PermissionRequest permissionRequest) {
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
        builder.titleText = permissionRequest.title;
        builder.messageText = permissionRequest.message;
        builder.setPositiveButton(R.string.permission_dialog_positive);
        // The cast holds because setNegativeButton returns the same builder instance.
        return (ZCustomDialog.Builder) builder.setNegativeButton(R.string.permission_dialog_negative);
    }

    /**
     * Only a message and a positive button are set, so the negative button stays hidden by its
     * empty text and its empty handler is never reached.
     */
    public static void showSettingsDialog(final Activity activity, final PermissionCallback permissionCallback) {
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
        builder.setMessage(R.string.permission_dialog_neveragain_message);
        builder.setPositiveButton(R.string.permission_dialog_gotosettings);
        builder.listener = new ZCustomDialog.ButtonListener() {

            @Override
            public void onNegativeClicked(ZCustomDialog zCustomDialog) {
            }

            @Override
            public void onPositiveClicked(ZCustomDialog zCustomDialog) {
                zCustomDialog.dismiss();
                // Opens this app's page in the system settings
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                PermissionCallback callback = permissionCallback;
                if (callback != null) {
                    callback.onSettingsOpened();
                }
            }
        };
        // Cancelling the dialog, for example with back, reports onDialogDismissed; the button path
        // calls dismiss, which does not fire this listener.
        builder.cancelListener = new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialogInterface) {
                PermissionCallback callback = permissionCallback;
                if (callback != null) {
                    callback.onDialogDismissed();
                }
            }
        };
        builder.show();
    }

    /**
     * For a permanently denied request, the boolean chooses between the settings dialog and an
     * immediate onPermissionDenied.
     */
    public static void requestPermission(PermissionRequest permissionRequest, Activity activity, int i, boolean z, PermissionCallback permissionCallback) {
        if (permissionRequest.permanentlyDenied) {
            if (z) {
                showSettingsDialog(activity, permissionCallback);
            } else if (permissionCallback != null) {
                permissionCallback.onPermissionDenied();
            }
        } else {
            ZCustomDialog.Builder createDialog = createDialog(activity, permissionRequest);
            createDialog.listener = new ActivityPermissionCallback(activity, permissionRequest, i, permissionCallback);
            // The dialog is not cancellable, so the user has to pick one of the two buttons.
            createDialog.show().setCancelable(false);
        }
    }

    public static void requestPermissionFromFragment(PermissionRequest permissionRequest, Fragment fragment, int i, boolean z, PermissionCallback permissionCallback) {
        FragmentActivity activity = fragment.getActivity();
        // With no attached activity, nothing is shown and no callback fires.
        if (activity != null) {
            if (permissionRequest.permanentlyDenied) {
                if (z) {
                    showSettingsDialog(activity, permissionCallback);
                } else if (permissionCallback != null) {
                    permissionCallback.onPermissionDenied();
                }
            } else {
                FragmentActivity currentActivity = fragment.getActivity();
                if (currentActivity != null) {
                    ZCustomDialog.Builder createDialog = createDialog(currentActivity, permissionRequest);
                    createDialog.listener = new FragmentPermissionCallback(fragment, permissionRequest, i, permissionCallback);
                    createDialog.show().setCancelable(false);
                }
            }
        }
    }
}
