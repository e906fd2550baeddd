package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.cart.checkout.CartRvBuilder
import app.common.ui.PaymentStatusData
import app.order.core.common.tips.cart.TipsCartPaymentContract
import app.tips.cart.TipsCartApi
import app.tips.cart.TipsCartErrorHandler
import app.tips.cart.TipsCartVM
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.network.data.TipsCartResponse
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * View model of the tips cart sheet: fetches the tip cart for an order, rebuilds the tip row from
 * it, and hands the pay button to the payment helper, whose events it passes on to the sheet.
 */
class TipsCartVMImpl(
    initModel: TipsCartInitModel?,
    val fetcher: TipsCartApi,
    val paymentHelper: TipsCartPaymentContract
) : ViewModel(), TipsCartVM, CoroutineScope {

    /**
     * Work runs off the main thread and is cancelled with the view model, so LiveData is updated
     * with postValue.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    private val queryParams: HashMap<String, String>? = initModel?.queryParamsMap

    override val cartModel: TipsCartModel = TipsCartModel.from(initModel)

    /** The parameters of the cart request, rebuilt from the model before each fetch. */
    val analyticsParams = HashMap<String, String>()

    private var cartResponse: TipsCartResponse? = null
    private var cartJob: Job? = null

    private val items = MutableLiveData<List<UniversalRvData>>()
    override val cartItems: LiveData<List<UniversalRvData>> get() = items
    override val overlay = MutableLiveData<NitroOverlayData>()
    override val intentEvent: SingleLiveEvent<Pair<Intent, Int>> = paymentHelper.activityResultEvent
    override val cartButtonData: LiveData<GenericCartButton.CartButtonData2> = paymentHelper.cartButtonLiveData
    override val toastEvent = SingleLiveEvent<String>()
    override val dineProgressEvent = SingleLiveEvent<DineActionProgressData>()

    /**
     * The processing text over the sheet: an empty text blocks the sheet while the cart or a
     * payment is busy, null hides it.
     */
    val footerText = MediatorLiveData<ZTextData>()
    override val textEvent: MediatorLiveData<ZTextData> get() = footerText

    private val tipMetrics = SingleLiveEvent<Triple<Long, Int, String?>>()

    override fun dismissEvent(): SingleLiveEvent<Void> = paymentHelper.dismissEvent
    override fun retryEvent(): SingleLiveEvent<Void> = paymentHelper.retryEvent
    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = paymentHelper.activityResultEvent
    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = paymentHelper.statusEvent
    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = paymentHelper.failureEvent
    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> = tipMetrics
    override fun messageEvent(): SingleLiveEvent<String> = paymentHelper.messageEvent

    init {
        // The sources stay active while the sheet observes textEvent.
        // A new payment method (or updated details) changes the cart's payment part: fetch again.
        footerText.addSource(paymentHelper.completionEvent, Observer { refreshCartCall() })
        // The payment screen was left or the payment finished: the sheet is usable again.
        footerText.addSource(paymentHelper.dismissEvent, Observer { footerText.postValue(null) })
        footerText.addSource(paymentHelper.statusEvent, Observer { footerText.postValue(null) })
        @Suppress("UNCHECKED_CAST")
        footerText.addSource(
            paymentHelper.failureEvent,
            PaymentFailureObserver<PaymentFailureData>(footerText as MediatorLiveData<Any?>)
        )
        // A non-empty message is shown as a toast; the cart then offers a retry.
        footerText.addSource(paymentHelper.messageEvent, Observer { message ->
            message?.takeIf { it.isNotEmpty() }?.let { toastEvent.postValue(it) }
            footerText.postValue(null)
            overlay.postValue(DineUtils.getRetryOverlayData { onRefresh() })
        })
        footerText.addSource(paymentHelper.tipEvent, Observer { tipMetrics.postValue(it) })
        paymentHelper.setScope(this)
    }

    private fun updateParams() {
        analyticsParams.clear()
        queryParams?.let { analyticsParams.putAll(it) }
        cartModel.tabID?.let { analyticsParams["tab_id"] = it }
        cartModel.resId?.let { analyticsParams["res_id"] = it.toString() }
        analyticsParams["tip_amount"] = formatAmount(cartModel.tipAmount)
        analyticsParams["payment_method_type"] = paymentHelper.paymentInstrument?.paymentMethodType.orEmpty()
        analyticsParams["payment_method_id"] = paymentHelper.paymentInstrument?.paymentMethodId.orEmpty()
        cartModel.shouldApplyAlways?.let { analyticsParams["should_apply_always"] = if (it) "1" else "0" }
    }

    /** Two decimals with a dot whatever the locale: 12.345 is sent as "12.35". */
    private fun formatAmount(amount: Double?): String = String.format(Locale.US, "%.2f", amount ?: 0.0)

    /** First load: the sheet shows the loader until the cart arrives. */
    fun loadCart() {
        overlay.postValue(DineUtils.getLoadingOverlayData())
        cartJob?.cancel()
        updateParams()
        cartJob = launch(
            TipsCartErrorHandler(CoroutineExceptionHandler.Key, this),
            block = TipsCartVMImplLoadCartClosure2(this)
        )
    }

    /**
     * A change of tip or payment method: the shown cart stays, blocked by the processing text,
     * while it is fetched again. A request still running is dropped for the new one.
     */
    fun refreshCartCall() {
        cartJob?.cancel()
        // The button shows its loading state until the new payment data arrives.
        paymentHelper.onPaymentCancelled()
        clearFooter()
        updateParams()
        cartJob = launch(
            TipsCartErrorHandler(CoroutineExceptionHandler.Key, this),
            block = TipsCartVMImplRefreshCartCallClosure2(this)
        )
    }

    suspend fun handleResult(response: TipsCartResponse) {
        cartResponse = response
        val runnrTip = response.runnrTip
        cartModel.runnrTip = runnrTip
        footerText.postValue(null)
        if (runnrTip == null) {
            response.message?.takeIf { it.isNotEmpty() }?.let { toastEvent.postValue(it) }
            overlay.postValue(DineUtils.getRetryOverlayData { onRefresh() })
            return
        }
        // With the default tip asked for and no tip picked yet, the server's default is picked.
        if (cartModel.defaultTipFlag == true && (cartModel.tipAmount ?: 0.0) <= 0.0) {
            cartModel.tipAmount = runnrTip.defaultTipAmount.toDouble()
        }
        overlay.postValue(DineUtils.getBlankOverlayData())
        items.postValue(
            listOf(
                CartRvBuilder.createTip(
                    runnrTip,
                    cartModel.tipAmount ?: 0.0,
                    cartModel.isCustomTipSelected == true
                )
            )
        )
        // The payment flow's button gets the cart's button data, so both show the same texts. The
        // tip row is shown first: the payment SDK answers in its own time.
        response.paymentsData?.let {
            it.cartButtonsData = response.cartButtonsData
            paymentHelper.processPayment(it)
        }
    }

    /** An empty processing text: the sheet is blocked while the order is placed. */
    fun clearFooter() {
        footerText.postValue(ZTextData.create(25, TextData("")))
    }

    override fun onRefresh() {
        loadCart()
    }

    /** The sheet's first call, once its observers are attached. */
    override fun dismissSheet() {
        loadCart()
    }

    /**
     * The pay button. With a confirmation step the countdown is shown first and the order is
     * placed when it runs out; otherwise the button's next action (add or change a payment method,
     * or pay) is taken.
     */
    override fun onCancel() {
        paymentHelper.submitParams(
            hashMapOf(
                "tab_id" to cartModel.tabID.orEmpty(),
                "amount" to formatAmount(cartModel.tipAmount)
            )
        )
        if (paymentHelper.isPaymentInProgress()) {
            val confirmationData = cartResponse?.paymentsData?.cartButtonsData?.confirmationData
            // Without a time from the server the countdown lasts 3 seconds.
            val time = confirmationData?.time ?: 3L
            dineProgressEvent.postValue(
                DineActionProgressData(
                    100,
                    0,
                    time * 1000L,
                    ZTextData.create(25, confirmationData?.title),
                    confirmationData?.button,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    TipsCartVMImplHandlePlaceOrderActionPlaceOrderProgressDataClosure(this),
                    TipsCartVMImplHandlePlaceOrderActionPlaceOrderProgressDataClosure2
                )
            )
        } else {
            if (paymentHelper.canRetryPayment()) {
                clearFooter()
            }
            paymentHelper.dismissPayment()
        }
    }

    /** The payment method part of the button: the payment options. */
    override fun onCheckout() {
        paymentHelper.onPaymentFinished()
    }

    override fun retryPayment() {
        paymentHelper.onPaymentStarted()
    }

    override fun dismissPaymentFailure() {
        paymentHelper.onPaymentFinished()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTipAmountSelected(total: BigDecimal, tipPopup: TipPopup?, index: Int, hasTextField: Boolean) {
        cartModel.tipAmount = total.toDouble()
        cartModel.isCustomTipSelected = hasTextField
        refreshCartCall()
    }

    override fun onShouldApplyAlwaysChanged(checked: Boolean) {
        cartModel.shouldApplyAlways = checked
    }

    /** The tip row's reset: the tip is cleared and the cart fetched without it. */
    override fun onCustomTipRequested() {
        cartModel.tipAmount = 0.0
        cartModel.isCustomTipSelected = false
        cartModel.defaultTipFlag = false
        refreshCartCall()
    }

    /** Text pills carry no amount, so a tap changes nothing in the tips cart. */
    override fun onTipPillClicked(text: String, index: Int) {}

    /** Switching the tip input on or off changes no amount; a picked amount comes separately. */
    override fun onTipModeChanged(deselectAll: Boolean, isChanged: Boolean) {}
}
