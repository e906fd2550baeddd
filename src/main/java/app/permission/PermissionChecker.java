package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.R;

import app.common.ActivityUtils;

/**
 * Every request method returns true only when the permission is already held, or below API 23. A
 * false return means a rationale or request has started, or that it failed. The outcome arrives
 * later in onRequestPermissionsResult with these codes: 3 location, 4 camera, 5 storage, 6 phone,
 * 9 contacts. Result handlers must match these codes.
 */
public class PermissionChecker {
    /**
     * Both fields hold the last Activity assigned to them until they are overwritten. Nothing here
     * clears them.
     */
    public static PermissionUtils rationaleListener;
    public static PermissionDeniedListener deniedListener;

    public static boolean requestCallPhonePermission(final Activity activity) {
        // Below API 23, permissions are granted at install time, so no runtime request is needed.
        if (isPreMarshmallow()) {
            return true;
        }

        if (ActivityUtils.isActivityInvalid(activity)) {
            return false;
        }

        // CALL_PHONE permission is not granted
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                // Show an expanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                // The rationale is anchored on the first child of the content frame. Any failure
                // while building or showing it is swallowed below, and no request is made in that
                // case.
                ViewGroup rootView = (ViewGroup) parent.getChildAt(0);

                // Explain to the user why we need to make phone calls
                try {
                    Snackbar callPhoneRationale = Snackbar.make(rootView, R.string.permission_phone_rationale, Snackbar.LENGTH_INDEFINITE);
                    callPhoneRationale.setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request is made only when the user taps OK. An indefinite
                            // Snackbar that is swiped away leads to no request.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 6);
                        }
                    });
                    callPhoneRationale.show();
                } catch (Throwable e) {
                }
            } else {
                // No explanation needed, we can request the permission.
                try {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 6);
                } catch (Throwable e) {
                }
            }
        } else {
            // CALL_PHONE permission has been granted
            return true;
        }

        // Returned both after a request or rationale has started and after a swallowed failure.
        return false;
    }

    /**
     * The caller must pass a live activity whose content view has a child. Nothing in this method
     * catches failures.
     */
    public static boolean requestCameraPermission(Activity activity) {

        if (isPreMarshmallow()) {
            return true;
        }

        // Camera permission is not granted
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                ViewGroup rootView = (ViewGroup) parent.getChildAt(0);

                Snackbar permissionOverlayGroceryRationale = Snackbar.make(rootView, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE);
                permissionOverlayGroceryRationale.setAction(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is made only when the user taps OK.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA},
                                4);
                    }
                });
                permissionOverlayGroceryRationale.show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        4);
            }
        } else {
            // Camera permission has been granted
            return true;
        }

        return false;

    }

    public static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isPreQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /** Whether the fragment's screen holds the location permission (fine, and coarse below Q). */
    public static boolean isLocationPermissionGranted(Fragment fragment) {
        return hasFragmentPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, fragment);
    }

    /**
     * Only for Fragments
     */
    public static boolean hasFragmentPermissions(String permission, String permission2, Fragment fragment) {
        // This check runs before the API check, so a detached fragment yields false even below API
        // 23.
        if (!fragment.isAdded()) {
            return false;
        }

        final Activity activity = fragment.getActivity();

        if (isPreMarshmallow())
            return true;

        try {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            int result2 = PackageManager.PERMISSION_GRANTED;

            // permission2 counts only below API 29. From Q on it is treated as granted.
            if (isPreQ()) {
                result2 = ContextCompat.checkSelfPermission(activity, permission2);
            }

            return result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            // Any failure, for example a null activity, is logged and reported as not granted.
            ZCrashLogger.logException(e);
        }

        return false;
    }

    public static boolean requestLocationPermission(final Activity activity) {

        if (isPreMarshmallow()) {
            return true;
        }
        // Location permission is not granted
        try {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                    ViewGroup rootView = (ViewGroup) parent.getChildAt(0);

                    Snackbar rationaleSnackbar = Snackbar.make(rootView, R.string.permission_location_rationale, Snackbar.LENGTH_INDEFINITE);

                    rationaleSnackbar.setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    3);
                            // rationaleListener is read when OK is tapped. By then it may already
                            // be the activity stored by a later call.
                            if (rationaleListener != null) {
                                rationaleListener.onAccept();
                            }
                        }
                    });
                    rationaleSnackbar.show();

                    // onShown goes to the current activity when it implements the listener.
                    if (activity instanceof PermissionUtils) {
                        rationaleListener = (PermissionUtils) activity;
                    }
                    if (rationaleListener != null) {
                        rationaleListener.onShown();
                    }
                } else {
                    // No explanation needed, we can request the permission.
                    if (activity != null && activity instanceof PermissionDeniedListener) {
                        // deniedListener keeps the previous value when this activity does not
                        // implement the interface.
                        deniedListener = (PermissionDeniedListener) activity;
                    }
                    // Reached when no rationale is due, which covers the first request as well as
                    // a permanent denial. onDenied fires before the request is made.
                    if (deniedListener != null) {
                        deniedListener.onDenied();
                    }
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            3);
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            // Failures are logged and reported as not granted.
            ZCrashLogger.logException(ex);
            return false;
        }

    }

    public static boolean requestFragmentLocationPermission(final Fragment fragment) {

        if (isPreMarshmallow()) {
            return true;
        }
        // Location permission is not granted
        try {
            // A detached fragment has no activity. The resulting exception is caught below, and
            // false is returned.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    ViewGroup parent = (ViewGroup) fragment.getActivity().findViewById(android.R.id.content);
                    ViewGroup rootView = (ViewGroup) parent.getChildAt(0);

                    Snackbar rationaleSnackbar = Snackbar.make(rootView, R.string.permission_location_rationale, Snackbar.LENGTH_INDEFINITE);

                    rationaleSnackbar.setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checked at tap time because the fragment may detach while the
                            // Snackbar is visible. Requesting from a detached fragment throws.
                            if (fragment.isAdded()) {
                                fragment.requestPermissions(
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        3);
                            }
                        }
                    });
                    // Uses the fragment's own requestPermissions, so the result goes to the
                    // fragment's onRequestPermissionsResult.
                    rationaleSnackbar.show();
                } else {
                    // No explanation needed, we can request the permission.
                    fragment.requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            3);
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
            return false;
        }

    }

    public static boolean requestContactsPermission(final Fragment fragment) {

        if (isPreMarshmallow()) {
            return true;
        }

        // A detached fragment, or a finishing or destroyed activity, yields false without a
        // request.
        if (fragment.isAdded()) {
            final Activity activity = fragment.getActivity();

            if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }

            // Contacts permission is not granted
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                    // Show an expanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    // Permission is not granted
                    ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                    ViewGroup rootView = (ViewGroup) parent.getChildAt(0);

                    // Explain to the user why we need to read the contacts
                    try {
                        Snackbar readContactsPermissionRationale = Snackbar.make(rootView, R.string.permission_read_contacts_rationale, Snackbar.LENGTH_INDEFINITE);
                        readContactsPermissionRationale.setAction(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (fragment != null) {
                                    fragment.requestPermissions(
                                            new String[]{Manifest.permission.READ_CONTACTS},
                                            9);
                                }
                            }
                        });
                        readContactsPermissionRationale.show();
                    } catch (Throwable e) {
                    }
                } else {
                    // No explanation needed, we can request the permission.
                    try {
                        fragment.requestPermissions(
                                new String[]{Manifest.permission.READ_CONTACTS},
                                9);
                    } catch (Throwable e) {
                    }
                }

                return false;

            } else {
                // Contacts permission has been granted
                return true;
            }
        }

        return false;
    }

    /**
     * Whether the storage permissions are granted, without asking for them: the same check as
     * requestStoragePermissionWithRationale (read, and before API 29 write too).
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (isPreMarshmallow()) {
            return true;
        }
        boolean read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean write = !isPreQ() || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return read && write;
    }

    /**
     * Whether the activity holds the fine location permission, without asking for it.
     */
    public static boolean hasLocationPermission(Activity activity) {
        if (isPreMarshmallow()) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean requestStoragePermission(Activity activity) {
        // Always shows the rationale when one is due, using the default storage text.
        return requestStoragePermissionWithRationale(activity, true, null);
    }

    /**
     * When showRationale is false, the Snackbar is skipped and the permission is requested
     * directly. A non-null messageRes replaces the default rationale text.
     */
    public static boolean requestStoragePermissionWithRationale(final Activity activity, boolean showRationale, Integer messageRes) {

        if (isPreMarshmallow()) {
            return true;
        }

        boolean result = false;
        try {
            int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = PackageManager.PERMISSION_GRANTED;

            // From API 29 the write permission is not checked, so the read permission alone
            // decides.
            if (isPreQ()) {
                writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // Storage permission is not granted
            if ((readPermission != PackageManager.PERMISSION_GRANTED) || (writePermission != PackageManager.PERMISSION_GRANTED)) {
                // Should we show an explanation?
                if (showRationale && ((ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) ||
                        (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)))) {

                    // Show an expanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                    // Both storage permissions are requested together, even when only one is
                    // missing.
                    ViewGroup rootView = (ViewGroup) parent.getChildAt(0);

                    Snackbar permissionStorageRationale =   Snackbar.make(rootView, messageRes != null ? messageRes : R.string.permission_storage_rationale,
                        Snackbar.LENGTH_INDEFINITE);
                    permissionStorageRationale.setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    5);
                        }
                    });
                    permissionStorageRationale.show();

                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            5);
                }

            } else {
                result = true;
            }
        } catch (Exception ex) {
            // Failures are logged, and result stays false.
            ZCrashLogger.logException(ex);
        }

        return result;
    }

    /**
     * Returns locale specific permission messages
     */
    public static String getRationaleMessage(Context context, String permission) {
        // A permission not listed below yields the empty string. A null permission throws
        // NullPointerException from the switch.
        String ret = "";
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                ret = context.getString(R.string.permission_storage_message);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                ret = context.getString(R.string.permission_location_message);
                break;
            case Manifest.permission.CAMERA:
                ret = context.getString(R.string.permission_camera_message);
                break;
            case Manifest.permission.CALL_PHONE:
                ret = context.getString(R.string.permission_phone_message);
                break;
            case Manifest.permission.RECORD_AUDIO:
                ret = context.getString(R.string.permission_microphone_message);
                break;
            case Manifest.permission.GET_ACCOUNTS:
                ret = context.getString(R.string.permission_contacts_message);
                break;
            case Manifest.permission.READ_CONTACTS:
                ret = context.getString(R.string.permission_read_contacts_message);
                break;
        }
        return ret;
    }

    /**
     * Returns locale specific permission title
     */
    public static String getRationaleTitle(Context context, String permission) {
        // A permission not listed below yields the empty string. A null permission throws
        // NullPointerException from the switch.
        String ret = "";
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                ret = context.getString(R.string.permission_storage_title);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                ret = context.getString(R.string.permission_location_title);
                break;
            case Manifest.permission.CAMERA:
                ret = context.getString(R.string.permission_camera_title);
                break;
            case Manifest.permission.CALL_PHONE:
                ret = context.getString(R.string.permission_phone_title);
                break;
            case Manifest.permission.RECORD_AUDIO:
                ret = context.getString(R.string.permission_microphone_title);
                break;
            case Manifest.permission.GET_ACCOUNTS:
                ret = context.getString(R.string.permission_contacts_title);
                break;
            case Manifest.permission.READ_CONTACTS:
                ret = context.getString(R.string.permission_read_contacts_title);
                break;
        }
        return ret;
    }

    /*
    * Requests the location permission right away, without showing a rationale.
    * */
    public static void requestLocationPermissionNow(final Activity activity) {

        // Requests immediately, with no API check and no rationale.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                3);

    }

    /**
     * An Activity that implements this interface is stored by requestLocationPermission. It then
     * receives onShown and onAccept for location rationales.
     */
    public interface PermissionUtils {
        void onAccept();

        void onShown();
    }

    /**
     * Notified by requestLocationPermission just before a request that has no rationale.
     */
    public interface PermissionDeniedListener {
        void onDenied();
    }

    public static class PermissionRequest {
        public String title;
        public String message;
        public String permission;
        public boolean permanentlyDenied;


        public PermissionRequest(String p, Activity activity) {
            permission = p;
            title = PermissionChecker.getRationaleTitle(activity, p);
            message = PermissionChecker.getRationaleMessage(activity, p);
            // Before the first request, shouldShowRequestPermissionRationale is also false, so
            // this field reads true then as well.
            permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        public PermissionRequest(String p, Activity activity, String msg) {
            permission = p;
            title = PermissionChecker.getRationaleTitle(activity, p);
            // A null or empty msg falls back to the locale message for the permission.
            if(!TextUtils.isEmpty(msg)) {
                message = msg;
            } else {
                message = PermissionChecker.getRationaleMessage(activity, p);
            }
            permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }

}
