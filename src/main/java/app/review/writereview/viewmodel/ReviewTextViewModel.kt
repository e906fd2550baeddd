package app.review.writereview.viewmodel

import app.review.tagselection.EditTextViewInteraction
import com.zomato.library.garsario.reviews.writereview.data.ReviewTextData
import com.zomato.ui.lib.utils.rv.ViewModel

/**
 * Holds the text typed into a review box; the watcher writes every edit into text, and the view
 * sets charLimit from the question's data.
 */
class ReviewTextViewModel(internal val viewInteraction: EditTextViewInteraction) : ViewModel() {
    var reviewData: ReviewTextData? = null
    var charLimit = 5
    var text: String? = null
}
