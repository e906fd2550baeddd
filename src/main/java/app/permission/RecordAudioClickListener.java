/*
 * Click handler that asks the held fragment for the RECORD_AUDIO permission with request code 8,
 * and does nothing when the fragment is null.
 */
package app.permission;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class RecordAudioClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public RecordAudioClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment != null) {
            fragment.requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 8);
        }
    }
}
