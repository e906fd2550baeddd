/*
 * View model for a detailed review tag: setItem stores the data as DetailedReviewTagLayoutData and
 * calls notifyChange so bound views update.
 */
package review.tag.viewmodel

import com.zomato.library.garsario.reviews.display.data.DetailedReviewTagLayoutData
import review.viewmodels.TagPillViewModel
import ui.rv.snap.BaseViewModel

class ReviewTagViewModel(val interaction: TagPillViewModel.OuterTagClickListener) : BaseViewModel<Any?>() {
    var item: DetailedReviewTagLayoutData? = null

    override fun setItem(data: Any?) {
        // Null is accepted, but any other type throws ClassCastException.
        item = data as DetailedReviewTagLayoutData?
        notifyChange()
    }
}
