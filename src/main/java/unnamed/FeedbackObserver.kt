package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.FeedbackFragment

/**
 * Closing events of the feedback page, told apart by kind: 0 is the view model's dismiss event,
 * which finishes the host; 1 is the host's back request (its refresh event), which dismisses the
 * page through the view model with the time spent on it, or finishes the host when the page has no
 * view model.
 */
class FeedbackObserver(private val kind: Int, private val fragment: FeedbackFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            fragment.activity?.finish()
            return
        }
        val viewModel = fragment.viewModel
        if (viewModel == null) {
            fragment.activity?.finish()
            return
        }
        fragment.updateElapsedTime()
        viewModel.dismissPage(fragment.initModel, "tapped_back_button", fragment.elapsedTime)
    }
}
