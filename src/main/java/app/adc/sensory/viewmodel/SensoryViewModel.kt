package app.adc.sensory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.util3.Event
import app.vsc.VscEnrollmentClient
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.paymentkit.visasingleclick.models.VSCData

/**
 * State of the Visa single-click payment screen and its sensory branding loader: the loader's
 * title, description and footer texts and whether the content layout shows, and the one-shot
 * events that move the screen on (web view, card fallback, success, enabled, finish).
 */
class SensoryViewModel(
    val card: ZCard,
    val singleClickParams: SingleClickParams?,
    val enrollmentClient: VscEnrollmentClient
) : ViewModel() {
    @JvmField
    val titleData = MutableLiveData<String>()

    @JvmField
    val descData = MutableLiveData<String>()

    @JvmField
    val footerData = MutableLiveData<String>()

    @JvmField
    val layoutVisibility = MutableLiveData<Boolean>()

    /** The server's intermediate messages show as the loader's title and description. */
    val message1Data: MutableLiveData<String> get() = titleData
    val message2Data: MutableLiveData<String> get() = descData

    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    val webViewLiveData = MutableLiveData<Event<WebViewParams>>()
    val cardSelectLiveData = MutableLiveData<Event<ZCard>>()
    val successLiveData = MutableLiveData<Event<Unit>>()
    val enabledLiveData = MutableLiveData<Event<Unit>>()
    val finishLiveData = MutableLiveData<Event<Unit>>()
    val finishWithMessageLiveData = MutableLiveData<Event<String>>()
    val cancelLiveData = MutableLiveData<Event<Unit>>()
    val errorLiveData = MutableLiveData<Event<String>>()
    val retryLiveData = MutableLiveData<Event<Unit>>()

    /** Set once the checkout page has handed over the single-click token for this card. */
    var tokenReceived = false

    private var enrollmentInProgress = false
    private var showEnabledScreen = false
    private var flowsStarted = false

    /** What the checkout web view opens: the page, the url that reports the result, the VSC urls. */
    class WebViewParams(
        val trackId: String,
        val checkoutUrl: String,
        val responseUrl: String,
        val vscData: VSCData
    )

    /**
     * The payment flow has started: the loader shows the card's transaction texts, and failures
     * and 3DS retries from the flow are handled from here on.
     */
    fun startViewModelFlows() {
        if (flowsStarted) return
        flowsStarted = true
        val texts = card.vscInfo?.vscTransactionData
        titleData.value = texts?.message1 ?: ""
        descData.value = texts?.message2 ?: ""
        footerData.value = texts?.message3 ?: ""
        layoutVisibility.value = true
        loadingLiveData.value = true
        viewModelScope.launch {
            errorLiveData.asFlow().collect { event ->
                if (!event.handled) {
                    event.handled = true
                    onFlowError(event.content)
                }
            }
        }
        viewModelScope.launch {
            retryLiveData.asFlow().collect { event ->
                if (!event.handled) {
                    event.handled = true
                    // 3DS authentication goes through the plain card screen for this card.
                    cardSelectLiveData.value = Event(card)
                }
            }
        }
    }

    /** Goes on with a transaction that needs the checkout page. */
    fun retryPayment(transaction: MakePaymentTransaction) {
        loadingLiveData.value = true
        onPaymentTransaction(transaction)
        loadingLiveData.value = false
    }

    /**
     * Opens the transaction's checkout page; when the card is not enrolled for single click yet
     * and the payment carries single-click params, this payment enrolls it.
     */
    fun onPaymentTransaction(transaction: MakePaymentTransaction) {
        val vscData = transaction.vscData
        val checkoutUrl = transaction.checkoutUrl
        if (vscData == null || checkoutUrl.isNullOrBlank()) {
            errorLiveData.value = Event("failed")
            return
        }
        if (singleClickParams != null && !enrollmentClient.isEnrolled()) {
            enrollmentInProgress = true
        }
        webViewLiveData.value = Event(
            WebViewParams(transaction.trackId ?: "", checkoutUrl, transaction.responseUrl ?: "", vscData)
        )
    }

    fun isEnrollmentInProgress(): Boolean = enrollmentInProgress

    /** The payment went through: the check mark plays; an enrollment that got its token is done. */
    fun handlePaymentSuccess(transaction: MakePaymentTransaction?) {
        showEnabledScreen = enrollmentInProgress && tokenReceived
        enrollmentInProgress = false
        loadingLiveData.value = false
        layoutVisibility.value = false
        successLiveData.value = Event(Unit)
    }

    /** After the success animation: the "single click enabled" screen once, then the finish. */
    fun completeFlow() {
        if (showEnabledScreen) {
            showEnabledScreen = false
            enabledLiveData.value = Event(Unit)
        } else {
            finishLiveData.value = Event(Unit)
        }
    }

    private fun onFlowError(message: String) {
        if (enrollmentInProgress) {
            enrollmentInProgress = false
            enrollmentClient.clearEnrollment()
        }
        loadingLiveData.value = false
        finishWithMessageLiveData.value = Event(message)
    }
}
