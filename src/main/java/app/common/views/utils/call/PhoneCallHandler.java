package app.common.views.utils.call;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Calls a restaurant from a fragment. Without the call permission it asks for it with request code
 * 6; the fragment retries the call from onRequestPermissionsResult once it is granted.
 */
public class PhoneCallHandler {

    public static final int CALL_PERMISSION_REQUEST = 6;

    public final Fragment fragment;
    public final String phoneNumber;
    public final int resId;

    public PhoneCallHandler(Fragment fragment, String phoneNumber, int resId) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.resId = resId;
    }

    /** Places the call, or asks for the permission first; nothing happens once the fragment is detached. */
    public void show(Object params) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST);
            return;
        }
        fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }
}
