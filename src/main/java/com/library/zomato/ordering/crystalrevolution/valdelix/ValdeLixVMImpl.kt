/*
 * View model for the payment screen that hands every payment step to paymentHelper and re-exposes
 * the helper's events to the UI. Its init block copies the page data into a ValdeLixModel and
 * hooks the helper's events into one MediatorLiveData loading flag. Through that flag, results and
 * failures clear loading, closes and errors post finishEvent, and a retry waits for the payment
 * result and then places the order. Background work runs in viewModelScope, and
 * CrashLoggingExceptionHandler turns any crash in it into a logged finish.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import android.content.Intent

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import app.common.ui.PaymentStatusData
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod

import app.analytics5.SingleLiveEvent
import app.valdelix.ui.ValdeLixView
import app.valdelix.ui.ValdeLixViewModel

import java.util.HashMap
import java.util.Locale

import kotlin.Pair
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class ValdeLixVMImpl(
    private val nextPageData: NextPageDataSelectPaymentMethod?,
    val paymentHelper: ValdeLixViewModel
) : ViewModel(), ValdeLixView, CoroutineScope {

    override val dismissEvent: SingleLiveEvent<Void> get() = finishEvent
    override val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>> get() = activityResult
    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = activityResult
    override fun dismissEvent(): SingleLiveEvent<Void> = sdkClosedEvent
    override fun retryEvent(): SingleLiveEvent<Void> = paymentMethodChangeEvent
    override val loadingState: MediatorLiveData<Boolean> get() = loading

    /**
     * Property initializers run top to bottom before the init block, so this field, finishEvent
     * and toastMessage exist before the init block's observers can refer to them.
     */
    private val activityResult: SingleLiveEvent<Pair<Intent, Int>> =
        paymentHelper.activityResultEvent()

    private val navigationEvent: MutableLiveData<Function0<Unit>> = MutableLiveData()
    val finishEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    private val sdkClosedEvent: SingleLiveEvent<Void>
    private val paymentMethodChangeEvent: SingleLiveEvent<Void>
    private val paymentResult: SingleLiveEvent<PaymentStatusData>
    private val paymentFailureData: SingleLiveEvent<PaymentFailureData>
    private val errorMessage: SingleLiveEvent<String>
    private val runnrTipEvent: SingleLiveEvent<Triple<Long, Int, String?>>
    private val loading: MediatorLiveData<Boolean>
    override val toastMessage: SingleLiveEvent<String> = SingleLiveEvent()
    private val paymentModel: ValdeLixModel

    /**
     * Adding viewModelScope's context ties every launch here to the view model's lifetime; Default
     * is only the fallback, since the launches below pass Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + Dispatchers.Default

    override fun handlePlaceOrderAction() {
        val launchMap = HashMap<String, String>()
        launchMap["tab_id"] = paymentModel.tabId ?: ""
        val amount = String.format(Locale.US, "%.2f", paymentModel.amount)
        launchMap["amount"] = amount.toDouble().toString()
        launchMap["source"] = paymentModel.source ?: ""
        paymentHelper.startPayment(launchMap)
        // When the helper reports work still in progress, loading is cleared and the next step is
        // deferred to the UI; otherwise the payment goes on at once.
        if (paymentHelper.isProcessing()) {
            loading.postValue(false)
            // The UI runs this action later to go on with the payment
            navigationEvent.postValue {
                loading.postValue(true)
                paymentHelper.onPaymentStarted()
            }
        } else {
            paymentHelper.onPaymentStarted()
        }
    }

    override fun getNavigationEvent(): MutableLiveData<Function0<Unit>> = navigationEvent

    override fun startPaymentSdk() {
        // Set synchronously on the calling thread so the spinner shows before the background job
        // starts.
        loading.value = true
        launch(Dispatchers.IO + CrashLoggingExceptionHandler(this)) {
            // If paymentsData was never filled from the page data, the !! throws inside the
            // coroutine, and the handler logs it and posts finishEvent.
            paymentHelper.processPayment(paymentModel.paymentsData!!)
            paymentHelper.onPaymentFinished()
            // Only reached when processing and finishing both return without throwing.
            loading.postValue(false)
        }
    }

    override fun finishScreen() {
        paymentHelper.onPaymentFinished()
    }

    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = paymentResult
    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = paymentFailureData
    override fun messageEvent(): SingleLiveEvent<String> = errorMessage
    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> = runnrTipEvent

    override fun onActivityResult(requestcode: Int, resultCode: Int, data: Intent?) {
        paymentHelper.onActivityResult(requestcode, resultCode, data)
    }

    /**
     * Assigns the helper-backed event fields before loading takes them as sources, and fills the
     * model before giving the helper this scope.
     */
    init {
        MutableLiveData<Any>()
        paymentFailureData = paymentHelper.failureEvent()
        paymentResult = paymentHelper.statusEvent()
        SingleLiveEvent<Any>()
        runnrTipEvent = paymentHelper.runnrTipEvent()
        sdkClosedEvent = paymentHelper.dismissEvent()
        paymentMethodChangeEvent = paymentHelper.retryEvent()
        errorMessage = paymentHelper.messageEvent()
        // A MediatorLiveData only listens to its sources while it has an active observer, so these
        // callbacks fire only while the UI observes loadingState.
        loading = MediatorLiveData()
        // The helper's close event has no observer of its own here; it only leads to finishEvent.
        loading.addSource(sdkClosedEvent, Observer { finishEvent.postValue(null) })
        loading.addSource(paymentFailureData,
            PaymentFailureObserver(loading)
        )
        loading.addSource(paymentResult, PaymentResultObserver(loading))
        loading.addSource(errorMessage, Observer { error ->
            if (error?.length ?: 0 > 0) {
                // Only non-empty messages become toasts; a null or empty message still finishes
                // the screen.
                toastMessage.postValue(error)
            }
            finishEvent.postValue(null)
        })
        // A retry sets loading to true, and the later result or failure source sets it back to
        // false.
        loading.addSource(paymentMethodChangeEvent, PaymentMethodChangeObserver(
            loading, this))
        paymentModel = ValdeLixModel()
        // Each field is copied only when present, so a null nextPageData leaves the model at its
        // defaults.
        nextPageData?.resId?.let { resId -> paymentModel.resId = resId.toInt() }
        nextPageData?.amount?.let { amount -> paymentModel.amount = amount.toDouble() }
        nextPageData?.tabId?.let { tabId -> paymentModel.tabId = tabId }
        nextPageData?.displayAmount?.let { amount -> paymentModel.displayAmount = amount }
        nextPageData?.source?.let { source -> paymentModel.source = source.value }
        nextPageData?.paymentsData?.let { data -> paymentModel.paymentsData = data }
        // Runs last, after every event and the model are set up.
        paymentHelper.setCoroutineScope(this)
    }
}
