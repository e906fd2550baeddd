/*
 * Enables or disables the feedback submit button from a boolean flag.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.lib.atom.ZButton

class SubmitButtonObserver(val feedbackFragment: FeedbackFragment) : Observer<Boolean> {
    override fun onChanged(enabled: Boolean?) {
        // A null flag throws at the assertion, and requireView throws when the fragment has no
        // view.
        feedbackFragment.requireView().findViewById<ZButton>(R.id.submit_button).setEnabled(enabled!!)
    }
}
