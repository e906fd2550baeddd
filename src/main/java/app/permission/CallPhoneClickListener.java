/*
 * Click handler that asks the held fragment for the CALL_PHONE permission with request code 6, and
 * does nothing when the fragment is null.
 */
package app.permission;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class CallPhoneClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public CallPhoneClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment != null) {
            fragment.requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, 6);
        }
    }
}
