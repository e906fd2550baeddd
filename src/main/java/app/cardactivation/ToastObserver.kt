/*
 * Shows each non-null message as a short toast on the fragment's activity. A toast appears only
 * while the fragment is added and the activity is neither finishing nor destroyed. Messages
 * arriving at other times are dropped, not queued.
 */
package app.cardactivation

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment

class ToastObserver(val fragment: EditionCardTrackingFragment)
    : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            if (fragment.isAdded) {
                val activity = fragment.getActivity()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(
                            activity,
                            it,
                            Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
