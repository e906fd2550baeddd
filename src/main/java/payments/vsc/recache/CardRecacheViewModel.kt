/*
 * Holds the state for entering a card's CVV, with optional VSC consent shown in a v1 or v2 layout.
 * Most fields are fixed LiveData read once from the card model, while the typed CVV and the
 * consent checkboxes live in the SavedStateHandle. The repository's response stream is mapped into
 * a CardRecacheState, and that mapping also drives the loading flag and the CVV-valid mediator.
 * InitEnrollmentListener writes enrollmentState before it starts the recache, so the mapping can
 * later tell Enrolled from Pending.
 */
package payments.vsc.recache

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import common.core.payments.helpers.trackEvent as logEvent
import payments.vsc.recache.CardRecacheState.Enrolled
import payments.vsc.recache.CardRecacheState.Error
import payments.vsc.recache.CardRecacheState.Pending
import payments.vsc.recache.CardRecacheState.Success
import app.util3.Event
import payments.zomato.molecules.consentbottomsheettype2.ConsentBottomSheetType2Data
import com.zomato.commons.network.Status
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardRecacheViewModel(
    savedStateHandle: SavedStateHandle,
    val cardRecacheModel: CardRecacheModel,
    val repository: CardActionHandler,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Uses the application context rather than an activity because the view model can outlive
     * activities; the resources below come from it.
     */
    val appContext: Context = getApplication<Application>().applicationContext
    val resources = appContext.resources
    /**
     * Read by the state mapping. When true, a successful recache reports enrollment instead of
     * plain Success, and LOADING leaves the loading flag and CVV validity unchanged.
     */
    var consentGiven = false
    /**
     * Set by InitEnrollmentListener before it requests the recache. If it is null or Failed, a
     * consented success maps to Pending.
     */
    var enrollmentState: EnrollmentState? = null
    /**
     * Chooses the consent layout: only "v1" turns on shouldAskConsent and only "v2" turns on
     * consentV2Needed.
     */
    val vscResponseVersion: String? = cardRecacheModel.zCard.vscInfo?.vscReponseVersion

    /**
     * Each SUCCESS or ERROR response clears the loading flag and forces isCvvValid to true.
     * LOADING emits null, so observers get a value that is not an outcome.
     */
    val state: LiveData<CardRecacheState?> = repository.responseLiveData.map {
        when (it.status) {
            Status.SUCCESS -> {
                loadingFlag.value = false
                isCvvValidMediator.value = true
                // A SUCCESS response is expected to carry data, and the !! throws if it does not.
                val data = it.data!!
                when {
                    // Only the exact status "success" counts as success; any other value becomes
                    // an Error.
                    data.status == "success" -> {
                        logEvent("SDKRecacheSuccess")
                        if (consentGiven) {
                            // Example: with consent given and Succeeded(data) stored by the
                            // listener, the result is Enrolled(data); with consent given but
                            // Failed or null stored, the result is Pending.
                            when (val enrollment = enrollmentState) {
                                is EnrollmentState.Succeeded -> Enrolled(enrollment.data)
                                else -> Pending
                            }
                        } else {
                            Success
                        }
                    }
                    else -> {
                        logEvent("SDKRecacheFailure", data.message)
                        // A missing server message gives an Error with an empty string.
                        Error(data.message ?: "")
                    }
                }
            }
            Status.ERROR -> {
                logEvent("SDKRecacheFailure")
                loadingFlag.value = false
                isCvvValidMediator.value = true
                // Request failures show the generic resource message, never server text.
                Error(resources.getString(R.string.payments_generic_error_message))
            }
            Status.LOADING -> {
                if (!consentGiven) {
                    loadingFlag.value = true
                    isCvvValidMediator.value = false
                }
                null
            }
        }
    }

    /**
     * Written only by the state mapping and exposed read-only as isLoading.
     */
    val loadingFlag = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loadingFlag

    val cvvLength: LiveData<Int?> =
        MutableLiveData(cardRecacheModel.zCard.cvvLength)

    val cvvText: LiveData<String> = MutableLiveData(
        resources.getString(
            R.string.payments_enter_cvv_of_card,
            cardRecacheModel.zCard.cardName,
            cardRecacheModel.zCard.lastFourDigits
        )
    )
    /**
     * The typed CVV, kept under CVV_TEXT_KEY so it survives process recreation; it feeds the
     * validity mediator.
     */
    val cvvTextSource: MutableLiveData<String> = savedStateHandle.getLiveData(CVV_TEXT_KEY)
    /**
     * Has two writers: CvvLengthObserver on each CVV change, and the state mapping on each
     * response, so the latest write wins. Example: typing three digits on a three-digit card sets
     * true, and a following LOADING response without consent sets false.
     */
    private val isCvvValidMediator = MediatorLiveData<Boolean>().apply {
        addSource(cvvTextSource, CvvLengthObserver(this, this@CardRecacheViewModel))
    }

    val isCvvValid: LiveData<Boolean> = isCvvValidMediator

    private val consentCheckedFlag = MutableLiveData(Event(false))
    val consentChecked: LiveData<Event<Boolean>> = consentCheckedFlag

    private val bottomSheetFlag = MutableLiveData<Event<ConsentBottomSheetType2Data>>()
    val bottomSheetEvent: LiveData<Event<ConsentBottomSheetType2Data>> = bottomSheetFlag

    /** Set when the screen's close icon is tapped. */
    val dismissEvent = MutableLiveData<Event<Boolean>>()

    private val termsUrlFlag = MutableLiveData<Event<String>>()
    val termsUrlEvent: LiveData<Event<String>> = termsUrlFlag

    val imageUrl: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.visaData?.imageUrl)

    /**
     * True only when consent is requested and the version is exactly "v1". consentV2Needed is the
     * "v2" counterpart, so the two are never both true.
     */
    val shouldAskConsent: LiveData<Boolean> =
        MutableLiveData(cardRecacheModel.zCard.shouldAskForVSCConsent && vscResponseVersion == "v1")
    val consentTitle: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBox?.title)
    val consentLine1: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBox?.line1)
    val consentLine2: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBox?.line2)

    val promotionMessage: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscPromotionMessage)
    /**
     * A missing or blank promotion message gives false; for example, "  " hides the promotion.
     */
    val hasPromotion: LiveData<Boolean> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscPromotionMessage?.isNotBlank() == true)

    /**
     * The v1 and v2 checkbox states use separate saved-state keys, so each is restored on its own.
     */
    val vscCheckedState: MutableLiveData<Boolean> = savedStateHandle.getLiveData(IS_VSC_CHECKED_KEY)
    val consentV2Needed: LiveData<Boolean> =
        MutableLiveData(cardRecacheModel.zCard.shouldAskForVSCConsent && vscResponseVersion == "v2")
    val consentV2Title: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBoxV2?.title)
    val consentV2Line1: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBoxV2?.line1)
    val consentV2Line2: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBoxV2?.line2)
    val consentV2Details: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.vscConsentBoxV2?.detailsText)

    val poweredByText: LiveData<String?> =
        MutableLiveData(cardRecacheModel.zCard.vscInfo?.visaData?.poweredByText)

    val vscCheckedV2State: MutableLiveData<Boolean> =
        savedStateHandle.getLiveData(IS_VSC_CHECKED_KEY_V2)

    /**
     * Emits the terms URL only when every link in the chain is present; otherwise nothing is
     * posted.
     */
    fun postTermsUrl() {
        cardRecacheModel
            .zCard
            .vscInfo
            ?.vscTermsAndConditionsData
            ?.termsUrl
            ?.let { url -> termsUrlFlag.value = Event(url) }
    }

    // Marks the CVV as valid once the entered text has the card's CVV length.
    private class CvvLengthObserver constructor(
        private val mediator: MediatorLiveData<Boolean>,
        private val viewModel: CardRecacheViewModel
    ) : Observer<Any?> {

        /**
         * Compares the raw text length with the card's CVV length. For a length of 3, "12" gives
         * false and "123" gives true. The value must be a String.
         */
        override fun onChanged(value: Any?) {
            val string: String = value as String
            mediator.value = string.length == viewModel.cardRecacheModel.zCard.cvvLength
        }
    }

    /**
     * Keys into the SavedStateHandle. Renaming one loses any value saved under the old key.
     */
    companion object {
        const val CVV_TEXT_KEY = "cvv_text_key"
        const val IS_VSC_CHECKED_KEY = "is_vsc_checked_key"
        const val IS_VSC_CHECKED_KEY_V2 = "is_vsc_checked_key_v2"
    }
}
