package app.review.submit

import androidx.lifecycle.Observer
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment

/**
 * Shows the number of selected photos on the fragment's preview link.
 */
class PreviewCountObserver(val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(count: Int?) {
        fragment.updatePreviewText(count)
    }
}
