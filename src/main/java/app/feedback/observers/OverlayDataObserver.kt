/*
 * Passes overlay data to the fragment's overlay view.
 */
package app.feedback.observers

import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayDataObserver(val feedbackFragment: FeedbackFragment) : Observer<NitroOverlayData> {
    override fun onChanged(it: NitroOverlayData?) {
        // Does nothing when the overlay is null. A null data value is still passed to setItem.
        feedbackFragment.overlay?.let { it1 -> it1.setItem(it) }
    }
}
