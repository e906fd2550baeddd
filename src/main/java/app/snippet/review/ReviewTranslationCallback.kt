/*
 * Receives the results of translation and feedback requests; ReviewTranslationViewModel implements
 * it and passes itself when sending feedback.
 */
package app.snippet.review

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

interface ReviewTranslationCallback {

    fun onFeedbackError()

    fun onFeedbackSubmitted(reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse?)

    fun onTranslationError()

    fun onTranslationSuccess(reviewTranslationResponse: ReviewTranslationResponse?)
}
