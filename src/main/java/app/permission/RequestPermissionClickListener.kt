package app.permission

import android.Manifest.permission.RECORD_AUDIO
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The rationale's OK: asks for the microphone permission through the fragment, whose
 * onRequestPermissionsResult receives it under request code 8.
 */
class RequestPermissionClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.isAdded) {
            fragment.requestPermissions(arrayOf(RECORD_AUDIO), 8)
        }
    }
}
