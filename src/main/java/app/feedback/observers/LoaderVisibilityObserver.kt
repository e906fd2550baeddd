/*
 * Shows or hides the fragment's loader container from a boolean flag.
 */
package app.feedback.observers

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment

class LoaderVisibilityObserver(val feedbackFragment: FeedbackFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        // requireView throws when the fragment has no view, and a null flag throws at the
        // assertion.
        feedbackFragment.requireView().findViewById<FrameLayout>(R.id.loader_container).visibility =
            if (it!!) View.VISIBLE else View.GONE
    }
}
