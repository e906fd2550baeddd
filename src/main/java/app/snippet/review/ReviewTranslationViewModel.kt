/*
 * Holds one review's translation state for data binding. Results come back through the
 * ReviewTranslationCallback methods, which cache a translation per device language, flip flags,
 * notify bound properties by id and call the view. The view and interaction are held weakly, so
 * either may be gone. When review is a TranslationReview, several flags are mirrored onto it so
 * the state stays with the review. review and translateOnLoad must be set before
 * updateTranslateVisibility reads them.
 */
package app.snippet.review

import android.text.TextUtils

import app.review.observable.ReviewNotifier as SocialNetworkFeedback
import app.utils.ResourceHelper

import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

import java.lang.ref.WeakReference
import java.util.Locale

class ReviewTranslationViewModel(vmInteraction: TranslationInteraction) : ViewModel(), ReviewTranslationCallback {

    var sendingFeedback = false
        private set
    var feedbackGiven = false
    var review: Review? = null
    var feedbackResponse: ReviewTranslationFeedbackResponse? = null
    var translateOnLoad = false
    var showTranslated = false
        private set
    var showFeedbackButtons = false
        private set
    var showFeedbackResponse = false
        private set
    var translating = false
        private set
    var viewRef: WeakReference<ReviewTranslationView2?>? = null
    /**
     * The label of the toggle button: the active review's own showOrgTrans text, else a
     * see-original or see-translation string. It is recomputed whenever showTranslated changes.
     */
    internal var translationButtonText: String

    private val interactionRef: WeakReference<TranslationInteraction?> = WeakReference(vmInteraction)
    var showTranslateButton = false
        private set
    /**
     * Translations are cached per device language code, so a locale change reads a different
     * entry. The view hands in a TranslationReview's own map, so translations stay with the review.
     */
    var translationsByLanguage = HashMap<String, ReviewTranslationResponse>()

    init {
        // At construction showTranslated is false and no review is set, so the label starts as the
        // see-translation string.
        translationButtonText = getTranslationButtonText()
    }

    fun updateTranslateVisibility() {
        // The button shows only when translateOnLoad is on, the review allows translation and it
        // has text or at least one tag; every other path hides it.
        if (translateOnLoad) {
            review?.let {
                if (review!!.isTranslationAllowed && (!TextUtils.isEmpty(review!!.reviewText) || (review!!.getReviewTags() != null && !review!!.getReviewTags()!!.isEmpty()))
                ) {
                    setShowTranslateButton(true)
                    return
                }
            }
        }
        setShowTranslateButton(false)
    }

    override fun onTranslationError() {
        setTranslating(false)
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onTranslationSuccess(reviewTranslationResponse: ReviewTranslationResponse?) {
        setTranslating(false)
        val translations = translationsByLanguage
        val deviceLanguage = getDeviceLanguage2()
        // A null response only clears the translating flag; nothing is cached or shown.
        if (reviewTranslationResponse != null) {
            // The response is stored under the current language code, for example "en", replacing
            // any earlier entry for that code.
            translations[deviceLanguage] = reviewTranslationResponse
            setShowTranslatedReview2(true)
            viewRef?.get()?.onTranslationUpdated()
            // Once feedback has been given, the provider image and feedback buttons are not
            // offered again for a new translation.
            if (!feedbackGiven) {
                interactionRef.get()?.showProviderImage(reviewTranslationResponse.providedBy?.providerImageUrl)
                // Feedback buttons appear only if the cached response carries non-empty feedback
                // text.
                setShowFeedbackButtons2(!TextUtils.isEmpty(translationsByLanguage[getDeviceLanguage2()]?.feedback?.feedbackText))
            }
        }
    }

    fun setShowFeedbackButtons2(show: Boolean) {
        showFeedbackButtons = show
        notifyPropertyChanged(640)
        notifyPropertyChanged(216)
        if (review is TranslationReview) {
            (review as TranslationReview).showFeedbackButtons = show
        }
    }

    fun onFeedbackButtonClicked(feedbackButton: FeedbackButton?) {
        setSendingFeedback2(true)
        // With no cached translation, the request still goes out with an empty source language and
        // provider, and a null button sends id 0.
        translationsByLanguage[getDeviceLanguage2()].let {
            viewRef?.get()?.sendFeedback(
                feedbackButton?.id ?: 0,
                it?.sourceLanguage ?: "",
                getDeviceLanguage2(),
                it?.providedBy?.provider ?: "",
                this
            )
        }
    }

    fun setTranslating(translating: Boolean) {
        this.translating = translating
        notifyPropertyChanged(218)
    }

    fun setSendingFeedback2(sendingFeedback: Boolean) {
        this.sendingFeedback = sendingFeedback
        if (review is TranslationReview) {
            (review as TranslationReview).sendingFeedback = sendingFeedback
        }
    }

    fun setShowTranslateButton(showTranslateButton: Boolean) {
        this.showTranslateButton = showTranslateButton
        notifyPropertyChanged(679)
        viewRef?.get()?.setTranslateButtonVisible(this.showTranslateButton)
    }

    fun getTranslationButtonText(): String {
        // The label is read from the active review, so a translated review's own text is preferred
        // while showTranslated is on.
        var showOrgTrans = getActiveReview()?.getShowOrgTrans() ?: ""
        if (TextUtils.isEmpty(showOrgTrans)) {
            showOrgTrans = ResourceHelper.getString2(if (showTranslated) R.string.see_original else R.string.see_translation)
        }
        return showOrgTrans
    }

    fun setShowTranslatedReview2(showTranslated: Boolean) {
        if (review is TranslationReview) {
            (review as TranslationReview).showTranslatedReview = showTranslated
        }
        this.showTranslated = showTranslated
        notifyPropertyChanged(671)
        // The label depends on showTranslated, so it is recomputed after the flag is set;
        // notifyChange then refreshes every bound property.
        translationButtonText = getTranslationButtonText()
        notifyChange()
    }

    fun setShowFeedbackResponse2(showFeedbackResponse: Boolean) {
        this.showFeedbackResponse = showFeedbackResponse
        notifyPropertyChanged(641)
        if (review is TranslationReview) {
            (review as TranslationReview).showFeedbackResponse = showFeedbackResponse
        }
    }

    fun applyFeedbackResponse(reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse?) {
        feedbackResponse = reviewTranslationFeedbackResponse
        if (review is TranslationReview) {
            (review as TranslationReview).reviewTranslationFeedbackResponse = reviewTranslationFeedbackResponse
        }
        setSendingFeedback2(false)
        feedbackGiven = true
        if (review is TranslationReview) {
            (review as TranslationReview).feedbackGiven = true
        }
        // The switch from buttons to response happens only if the buttons were showing; otherwise
        // the response is stored but not shown.
        if (showFeedbackButtons) {
            setShowFeedbackButtons2(false)
            setShowFeedbackResponse2(true)
            notifyPropertyChanged(215)
        }
    }

    override fun onFeedbackSubmitted(reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse?) {
        applyFeedbackResponse(reviewTranslationFeedbackResponse)
        SocialNetworkFeedback.getInstance().notifyTranslationFeedback(getActiveReview(), reviewTranslationFeedbackResponse)
    }

    override fun onFeedbackError() {
        setSendingFeedback2(false)
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    fun getActiveReview(): Review? {
        return if (showTranslated) {
            // While translated text is shown, the cached translation's review object for the
            // current language is used, falling back to the original review.
            translationsByLanguage[getDeviceLanguage2()]?.reviewObj ?: review
        } else
            review
    }

    fun getDeviceLanguage2(): String {
        // Only the language code counts, so regional variants such as en-US and en-GB share one
        // cache entry.
        return Locale.getDefault().language
    }
}
