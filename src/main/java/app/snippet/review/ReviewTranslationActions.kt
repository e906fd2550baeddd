/*
 * Actions a host handles for review translation: retry, messages, and translation and feedback
 * requests whose results go to a ReviewTranslationCallback.
 */
package app.snippet.review

interface ReviewTranslationActions {
    fun onRetry()

    fun showMessage(messageResId: Int)

    fun translateReview(reviewId: String, reviewTranslationCallback: ReviewTranslationCallback?)

    fun onTranslationFeedbackButtonClick(reviewId: String, feedbackId: Int, sourceLanguage: String, targetLanguage: String, provider: String, reviewTranslationCallback: ReviewTranslationCallback?)
}
