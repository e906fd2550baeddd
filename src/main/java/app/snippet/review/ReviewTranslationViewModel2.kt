/*
 * Holds the show and hide state for one review's translation and feedback, and links it to a view
 * and to data binding. The view, reached through viewRef, starts the network work and reports back
 * through the ReviewTranslationCallback methods. Those methods update flags through the setters,
 * which copy each flag into translationData and fire binding notifications. Fetched translations
 * are cached per device language code in translations, a map shared with translationData.
 */
package app.snippet.review

import android.text.TextUtils
import androidx.databinding.Bindable
import app.review.observable.ReviewNotifier
import app.utils.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.lang.ref.WeakReference
import java.util.Locale

class ReviewTranslationViewModel2(vmInteraction: TranslationInteraction) :
    ViewModel(), ReviewTranslationCallback {
    /**
     * Computed during construction, while translationData is still null and showTranslated false,
     * so it starts as the see_translation string; only setShowTranslatedReview recomputes it.
     */
    @get:Bindable
    var displayText: String = computeDisplayText()
        set(displayText) {
            field = displayText
        }
    /**
     * Held weakly, so calls on the interaction are skipped once it has been collected.
     */
    private val interactionRef: WeakReference<TranslationInteraction>

    var translationData: TranslationData? = null
    var viewRef: WeakReference<ReviewTranslationActions?>? = null

    var sendingFeedback = false
        private set

    var feedbackResponse: ReviewTranslationFeedbackResponse? = null
    var feedbackGiven = false
    var showTranslated = false
        private set
    var showFeedbackButtons = false
        private set
    var showFeedbackResponse = false
        private set
    var fetchingTranslation = false
        private set

    /**
     * Keyed by the language code from getDeviceLanguage; created lazily on the first successful
     * translation.
     */
    var translations: MutableMap<String?, ReviewTranslationResponse?>? = null
    var pendingRetry = false

    init {
        interactionRef = WeakReference(vmInteraction)
    }

    /**
     * Picks translatedText or originalText by showTranslated; null or blank text falls back to a
     * label, e.g. showTranslated true with a blank translatedText yields the see_original string.
     */
    fun computeDisplayText(): String {
        val reviewText = if (showTranslated) translationData?.translatedText else translationData?.originalText
        if (reviewText != null && !reviewText.isBlank()) {
            return reviewText
        }
        return ResourceUtils.getString(if (showTranslated) R.string.see_original else R.string.see_translation)
    }

    /**
     * Non-null only while the translated view is on and a translation for the current device
     * language is cached.
     */
    val translatedReview: Review?
        get() {
            if (showTranslated) {
                val deviceTranslation = getDeviceTranslation()
                if (deviceTranslation != null) {
                    return deviceTranslation.reviewObj
                }
            }
            return null
        }

    fun getDeviceTranslation(): ReviewTranslationResponse? {
        return if (translations != null) translations!!.get(getDeviceLanguage()) else null
    }

    /**
     * Read from the default Locale at each call, so an entry stored under a different language
     * code is not found.
     */
    fun getDeviceLanguage() = Locale.getDefault().language

    /**
     * Marks feedback as sending, then gathers languages and provider, using empty strings when
     * they are missing and 0 when there is no button. The request goes to the view only when
     * translationData has an id and the view is still attached; the view answers through
     * onFeedbackSubmitted or onFeedbackError.
     */
    fun onFeedbackButtonClicked(feedbackButton: FeedbackButton?) {
        setSendingFeedback(true)

        val deviceTranslation = getDeviceTranslation()
        val sourceLang = deviceTranslation?.sourceLanguage ?: ""
        val deviceLang = getDeviceLanguage() ?: ""
        val vendor = deviceTranslation?.providedBy?.provider ?: ""

        val entityId = if (translationData != null) translationData!!.id else null
        if (entityId != null) {
            viewRef?.get()?.onTranslationFeedbackButtonClick(
                entityId,
                feedbackButton?.id ?: 0,
                sourceLang,
                deviceLang,
                vendor,
                this
            )
        }
    }

    private fun updateDisplayTextAndNotify() {
        displayText = computeDisplayText()
        notifyChange()
    }

    /**
     * This setter and those below mirror their flag into translationData when it is present; the
     * numbers are binding property ids.
     */
    fun setFetchingTranslation(fetchingTranslation: Boolean) {
        this.fetchingTranslation = fetchingTranslation
        notifyPropertyChanged(218)
        if (translationData != null) {
            translationData!!.fetchingTranslation = fetchingTranslation
        }
    }

    /**
     * Unlike the other setters, this one fires no binding notification.
     */
    fun setSendingFeedback(sendingFeedback: Boolean) {
        this.sendingFeedback = sendingFeedback
        if (translationData != null) {
            translationData!!.sendingFeedback = sendingFeedback
        }
    }

    fun setShowFeedbackButtons(showFeedbackButtons: Boolean) {
        this.showFeedbackButtons = showFeedbackButtons
        notifyPropertyChanged(640)
        notifyPropertyChanged(216)
        if (translationData != null) {
            translationData!!.showFeedbackButtons = showFeedbackButtons
        }
    }

    fun setShowFeedbackResponse(showFeedbackResponse: Boolean) {
        this.showFeedbackResponse = showFeedbackResponse
        notifyPropertyChanged(641)
        if (translationData != null) {
            translationData!!.showFeedbackResponse = showFeedbackResponse
        }
    }

    /**
     * showTranslated must be set before updateDisplayTextAndNotify, because computeDisplayText
     * reads it.
     */
    fun setShowTranslatedReview(showTranslated: Boolean) {
        if (translationData != null) {
            translationData!!.showTranslatedReview = showTranslated
        }
        this.showTranslated = showTranslated

        notifyPropertyChanged(671)
        updateDisplayTextAndNotify()
    }

    //region ReviewTranslationCallback
    override fun onTranslationSuccess(reviewTranslationResponse: ReviewTranslationResponse?) {
        setFetchingTranslation(false)

        // The new map is shared with translationData, so both see the entry put below.
        if (translations == null) {
            val map = HashMap<String?, ReviewTranslationResponse?>()
            translations = map
            translationData?.translations = map
        }
        // A null response returns here, after fetching has been cleared but before the translated
        // view is turned on.
        translations?.put(
            getDeviceLanguage(),
            reviewTranslationResponse ?: return
        )

        setShowTranslatedReview(true)

        viewRef?.get()?.onRetry()

        // Once feedback has been given, later translations show neither the provider image nor the
        // feedback buttons; the buttons appear only when the cached translation carries non-empty
        // feedback text.
        if (!feedbackGiven) {
            val interaction = interactionRef.get()
            interaction?.showProviderImage(reviewTranslationResponse?.providedBy?.providerImageUrl)
            setShowFeedbackButtons(!TextUtils.isEmpty(getDeviceTranslation()?.feedback?.feedbackText))
        }
    }

    override fun onTranslationError() {
        setFetchingTranslation(false)

        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onFeedbackSubmitted(response: ReviewTranslationFeedbackResponse?) {
        feedbackResponse = response
        translationData?.reviewTranslationFeedbackResponse = response
        setSendingFeedback(false)

        feedbackGiven = true
        translationData?.feedbackGiven = true
        // The buttons are swapped for the response only if they were showing; feedbackGiven is set
        // either way.
        if (showFeedbackButtons) {
            setShowFeedbackButtons(false)
            setShowFeedbackResponse(true)
            notifyPropertyChanged(215)
        }

        // translatedReview is null unless the translated view is on; then no review is notified.
        translatedReview?.let { ReviewNotifier.getInstance().notifyTranslationFeedback(it, response) }
    }

    override fun onFeedbackError() {
        setSendingFeedback(false)

        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }
    //endregion
}
