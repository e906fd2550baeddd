/*
 * The view side of review translation, which ReviewTranslationViewModel drives through a weak
 * reference: it shows messages, toggles the translate button and sends feedback requests.
 */
package app.snippet.review

interface ReviewTranslationView2 {

    fun onTranslationUpdated();

    fun showMessage(messageResId: Int);

    fun requestTranslation(reviewTranslationCallback: ReviewTranslationCallback?);

    fun setTranslateButtonVisible(visible: Boolean);

    fun sendFeedback(
        feedbackId: Int,
        sourceLanguage: String,
        targetLanguage: String,
        provider: String,
        reviewTranslationCallback: ReviewTranslationCallback?
    );
}
