package app.modules.platform.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionHelper {

    public static final int REQUEST_CODE_CALL_PHONE = 21;

    private PermissionHelper() {
    }

    /**
     * True when the app may place phone calls; otherwise asks for the permission (the answer comes
     * to the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean checkCallPermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
        return false;
    }
}
