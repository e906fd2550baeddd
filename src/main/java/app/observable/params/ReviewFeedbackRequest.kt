/*
 * Holds a review's source id and its translation feedback response as one mutable request object.
 */
package app.observable.params

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse

class ReviewFeedbackRequest(
    var sourceId: Int,
    sourceType: ObservableSourceType? = ObservableSourceType.REVIEW_DETAILS,
    var feedbackResponse: ReviewTranslationFeedbackResponse?
)
