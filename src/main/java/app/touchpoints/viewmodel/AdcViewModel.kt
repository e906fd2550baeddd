/*
 * Holds the state of the touch points screen. On creation it posts the payment amount, credits and
 * card to fetch touch point data, and it maps the repository's resource LiveData into screen
 * texts, slider progress and navigation or reset signals. Slider progress is a whole number of
 * 5-unit steps kept in the SavedStateHandle, so it survives recreation. A mediator observed
 * forever recomputes the selected amount, the remaining payable amount and the proceed flag on
 * each progress change, but only after a successful response has set touchPointPageData.
 * touchPointObserver must have an observer, or the mapping never runs.
 */
package app.touchpoints.viewmodel

import androidx.lifecycle.LiveData
import app.network.request.addFormFieldIfPresent
import app.touchpoint.viewmodel.TouchPointCallback
import app.touchpoint.viewmodel.TouchPointViewModel
import app.util3.Event
import commons.base.utils.helpers.logAnalyticsEvent
import commons.base.utils.helpers.roundAmount
import commons.base.utils.helpers.toFloatValue
import androidx.lifecycle.Transformations
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class AdcViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRequest: PaymentRequest,
    val card: ZCard,
    private val repo: TouchPointViewModel) : ViewModel() {

    /**
     * Assigned only on a SUCCESS response, and reading it earlier throws, so the mediator checks
     * isInitialized first.
     */
    lateinit var touchPointPageData: TouchPointData
    private val titleData = MutableLiveData<String>()
    val title: LiveData<String> = titleData
    private val subtitleData = MutableLiveData<String>()
    val subtitle: LiveData<String> = subtitleData
    private val balanceData = MutableLiveData<String>()
    val balance: LiveData<String> = balanceData
    private val touchPointsAmountData = MutableLiveData<String>()
    val touchPointsAmount: LiveData<String> = touchPointsAmountData
    private val touchPointsMessageData = MutableLiveData<String>()
    val touchPointsMessage: LiveData<String> = touchPointsMessageData
    private val remainingAmountData = MutableLiveData<String>()
    val remainingAmount: LiveData<String> = remainingAmountData
    private val cardMessageData = MutableLiveData<String>()
    val cardMessage: LiveData<String> = cardMessageData
    private val minLimitMessageData = MutableLiveData<String>()
    val minLimitMessage: LiveData<String> = minLimitMessageData
    private val termsMessageData = MutableLiveData<String>()
    val termsMessage: LiveData<String> = termsMessageData
    private val touchPointsProgressData = MutableLiveData<Int>()
    val touchPointsProgress: LiveData<Int> = touchPointsProgressData
    private val canProceedData = MutableLiveData<Boolean>()
    val canProceed: LiveData<Boolean> = canProceedData
    val navigateData = MutableLiveData<Event<Unit>>()
    val navigate: LiveData<Event<Unit>> = navigateData
    private val sliderValueData = MutableLiveData<Float>()
    val sliderValue: LiveData<Float> = sliderValueData

    val errorData = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = errorData

    /**
     * Public and mutable, so any write to it goes through the mediator below, and the SUCCESS
     * branch seeds it with the capped balance.
     */
    val savedProgressData = savedStateHandle.getLiveData<Int>(TP_PROGRESS)

    /**
     * Emits true for LOADING and ERROR and false for SUCCESS.
     */
    val touchPointObserver: LiveData<Boolean>

    init {
        val savedProgressObserver = MediatorLiveData<Int>().apply {
            this.addSource(savedProgressData, {
                if (::touchPointPageData.isInitialized) {

                    val selectedTouchPoints = progressToAmount(it)
                    // With amount 500, credits 100 and a selection of 200, the remaining amount is
                    // 200.
                    val amountToPay = (paymentRequest.amount.toFloatValue() - paymentRequest.credits.toFloatValue() - selectedTouchPoints).roundAmount()
                    // With minLimit 50, a selection of 25 blocks, while 0 or 60 allows proceeding.
                    val canProceed = selectedTouchPoints <= 0 || !(selectedTouchPoints < touchPointPageData.minLimit.toFloatValue())
                    // If selected amount is 0, min limit check should be skipped.
                    canProceedData.value = canProceed
                    touchPointsAmountData.value = "${touchPointPageData.currency} $selectedTouchPoints"
                    remainingAmountData.value = "${touchPointPageData.currency} $amountToPay"
                }
            })
        }
        // The observer does nothing, but it keeps the mediator active so savedProgressData changes
        // are handled without any UI observer.
        savedProgressObserver.observeForever(NoOpProgressObserver)
        touchPointObserver = Transformations.map(repo.touchPointLiveData) {
            var setupRequired = false
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    touchPointPageData = it.data as TouchPointData
                    val touchPointData = touchPointPageData
                    touchPointData.title?.let { txt -> titleData.value = txt }
                    touchPointData.subtitle?.let { txt -> subtitleData.value = txt }
                    touchPointData.displayBalance?.let { txt -> balanceData.value = txt }
                    touchPointData.touchPointsSectionMessage?.let { txt -> touchPointsMessageData.value = txt }
                    touchPointData.cardSectionMessage?.let { txt -> cardMessageData.value = txt }
                    touchPointData.minLimitMessage?.let { txt -> minLimitMessageData.value = txt }
                    touchPointData.termsMessage?.let { txt -> termsMessageData.value = txt }
                    touchPointData.balance?.let {
                        // The balance is capped at the payable amount, truncated, and divided into
                        // steps of 5. A balance of 123.7 with 500 payable gives 123, which is 24
                        // steps. With 100 payable it gives 20 steps.
                        touchPointsProgressData.value = (capToPayable(it.toFloatValue()).toInt().div(5))
                        // This write synchronously triggers the active mediator, which fills the
                        // amount texts and the proceed flag.
                        savedProgressData.value = touchPointsProgressData.value
                    }
                }
                Resource.Status.LOADING -> {
                    setupRequired = true
                }
                Resource.Status.ERROR -> {
                    "SDKADCBErrorInTouchPointsAPI".logAnalyticsEvent()
                    // On error, a recache card signals navigation, and any other card resets the
                    // slider to zero.
                    if (card.isRecache) {
                        navigateData.value = Event(Unit)
                    } else {
                        sliderValueData.value = 0f
                    }
                    setupRequired = true
                }
            }
            setupRequired
        }
        // Fetch touch points for the selected card
        val postBody = FormBody.Builder().apply {
            this.addFormFieldIfPresent("amount", paymentRequest.amount)
            this.addFormFieldIfPresent("credits_used", paymentRequest.credits)
            this.addFormFieldIfPresent("card_token", card.cardToken)
            this.addFormFieldIfPresent("card_id", card.cardId.toString())
        }.build()
        // LOADING is published before the request is enqueued, so the mapping reports that setup
        // is needed while waiting.
        repo.touchPointMutable.value = Resource.loading<TouchPointData>()
        repo.service.fetchTouchpointsData(postBody).enqueue(TouchPointCallback(repo))
    }

    companion object {
        private val TP_PROGRESS = "tp_progress"
    }

    private object NoOpProgressObserver : Observer<Int> {
        override fun onChanged(t: Int?) {
            // No-op.
        }
    }

    /**
     * Returns the smaller of amount and amount minus credits. With 500 minus 100 payable, 300
     * stays 300 and 600 becomes 400.
     */
    private fun capToPayable(amount: Float): Float {
        val payableAmount = paymentRequest.amount.toFloatValue() - paymentRequest.credits.toFloatValue()
        return if (payableAmount >= amount) amount else payableAmount
    }

    /**
     * Any progress other than the step count seeded by SUCCESS becomes progress × 5. At that
     * seeded count it returns the rounded capped balance instead, so the remainder lost to step
     * division is kept. For example, a balance of 123.7 at step 24 gives the rounded 123.7, not
     * 120.
     */
    private fun progressToAmount(progress: Int): Float {
        return if (progress != touchPointsProgress.value) {
            progress.times(5).toFloat()
        } else {
            capToPayable(touchPointPageData.balance.toFloatValue()).roundAmount()
        }
    }

    fun refreshSliderValue() {
        // Requires savedProgressData to hold a value, or the !! throws.
        sliderValueData.value = progressToAmount((savedProgressData.value)!!)
    }
}
