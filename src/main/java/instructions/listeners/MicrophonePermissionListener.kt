/*
 * Answers the audio recorder for the instructions screen. A recorded file's action name is tracked
 * as an event through the view model. isRecording reports whether the microphone may be used now,
 * and when it may not, it shows a rationale or requests the permission.
 */
package instructions.listeners

import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.address.ui.delegate.LocationAudioAdapter
import app.permission.PermissionChecker
import app.permission.RequestPermissionClickListener
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.zdatakit.R

class MicrophonePermissionListener(private val fragment: InstructionsFragment) : LocationAudioAdapter.AudioInteraction {
    override fun onFileRecorded(actionName: String?) {
        actionName?.let { fragment.viewModel?.trackEvent(it) }
    }

    /**
     * Returns true only when recording is allowed right now. Every false return has already shown
     * the rationale snackbar or started a permission request, and the request's result arrives
     * later through the fragment's permission result callback.
     */
    override fun isRecording(): Boolean {
        when {
            // When PermissionChecker.isPreMarshmallow() holds, recording is allowed without any
            // runtime check.
            PermissionChecker.isPreMarshmallow() -> return true
            // The fragment must be attached, which is what keeps the activity!! below from
            // throwing.
            !fragment.isAdded -> return false
        }

        val activity = fragment.activity!!
        return if (ContextCompat.checkSelfPermission(activity, RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            true
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, RECORD_AUDIO)) {
            // The snackbar is anchored to the first child of the content frame, and its OK action
            // hands off to RequestPermissionClickListener.
            val rootView = (activity.findViewById<View>(android.R.id.content) as ViewGroup)
                .getChildAt(0) as ViewGroup
            try {
                val snack = Snackbar.make(
                    rootView,
                    R.string.permission_microphone_rationale,
                    Snackbar.LENGTH_INDEFINITE
                )
                snack.setAction(android.R.string.ok, RequestPermissionClickListener(fragment))
                snack.show()
            } catch (e: Throwable) {
                // Failing to show the rationale is ignored
            }
            false
        } else {
            try {
                // The request code 8 is the one the fragment's permission result will carry back.
                fragment.requestPermissions(arrayOf(RECORD_AUDIO), 8)
            } catch (e: Throwable) {
                // Failing to request the permission is ignored
            }
            false
        }
    }
}
