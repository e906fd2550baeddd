/*
 * Passes each value emitted by an observed LiveData to the fragment's action handler, cast to
 * ActionItemData.
 */
package app.review.submit

import androidx.lifecycle.Observer
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.data.action.ActionItemData

class ActionItemObserver<T>(val fragment: WriteReviewFragment) : Observer<T> {
    override fun onChanged(item: T?) {
        WriteReviewFragment.handleActionItem(fragment, item as ActionItemData)
    }
}
