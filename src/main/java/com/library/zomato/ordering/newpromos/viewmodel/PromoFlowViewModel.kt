package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.menucart.models.ActivityResult
import app.payment.callback.PaymentResultListener
import app.payment.model.PaymentResult
import app.promo.api.PromoMarker
import app.promo.cart.PromoCartSession
import app.promo.model.PromoData2
import app.promo.model.PromoResponse
import app.promo.model.PromoVoucherData
import app.promo.payment.DefaultPaymentHandler
import app.promo.payment.PaymentHandler
import app.promo.payment.PromoPaymentContract
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoFetchData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * The promo page: applies a listed or typed promo code, and for a promo tied to a payment method
 * runs the payment selection first, so that the cart gets the promo with its instrument.
 */
class PromoFlowViewModel(val promoRepo: PromoMarker) : ViewModel(), PromoPaymentContract {

    /**
     * The payments kit of the cart session hands out payment instruments for promos; without it no
     * payment step runs and promos apply directly.
     */
    val paymentHandler: PaymentHandler? =
        PromoCartSession.instance?.paymentAccount?.let { DefaultPaymentHandler(true, it) }

    val launchContext: CoroutineContext = Dispatchers.IO
    var additionalInfoFetchData: PromoAdditionalInfoFetchData? = null
    val defaultAdditionalInfoTimeout = 5000L
    var additionalInfoJob: Job? = null
    private var additionalInfoCancelJob: Job? = null

    override val promoViewData = SingleLiveEvent<PromoVHData>()
    override val vouchersLiveData = SingleLiveEvent<List<Voucher>>()
    override val errorMessageLiveData = MutableLiveData<String>()
    override val paymentStateLiveData = MutableLiveData<PromoData2>()
    override val progressLiveData = SingleLiveEvent<Boolean>()
    override val activityResultLiveData = SingleLiveEvent<Pair<Intent, Int?>>()

    /**
     * A promo that needs a payment method first; the page opens the payment step for it.
     */
    val promoVoucherLiveData = MutableLiveData<PromoVoucherData>()
    override val paymentMethodEvents: MutableLiveData<PromoVoucherData>
        get() = promoVoucherLiveData

    override var selectedIndex: Int = -1
        private set

    /**
     * The promo waiting for its payment method, applied once the payment step returns one.
     */
    private var pendingPromo: PromoData2? = null
    private var isLoading = false

    override fun setSelectedPosition(index: Int) {
        selectedIndex = index
    }

    override fun isPaymentFlowEnabled(): Boolean = !isLoading

    fun isApplyEnabled(): Boolean = !isLoading

    fun showLoading(show: Boolean, loading: Boolean) {
        isLoading = show && loading
        progressLiveData.postValue(isLoading)
    }

    override fun showError(message: String) {
        errorMessageLiveData.postValue(message)
    }

    /**
     * A typed code: checked with the server for a payment step, else applied as it is.
     */
    fun applyPromo(code: String) {
        viewModelScope.launch { PromoFlowViewModelOnPromoCodeEnteredClosure(this@PromoFlowViewModel, code).invoke() }
    }

    /**
     * A listed promo: one that names a payment selection goes through it, any other is applied.
     */
    override fun onPromoClicked(data: PromoVHData) {
        val voucher = data.voucher ?: return
        selectedIndex = data.position
        val info = voucher.promoPaymentMethodInfo
        if (paymentHandler != null && info?.shouldStartPaymentSelection == true && !info.paymentSdkData.isNullOrEmpty()) {
            promoVoucherLiveData.value = PromoVoucherData(voucher.voucherCode.orEmpty(), isSelected = false, voucher = voucher).apply {
                viewHolderData = data
                couponText = info.paymentSdkData
            }
        } else {
            submitPromoCode(voucher.voucherCode.orEmpty(), false, voucher)
        }
    }

    fun submitPromoCode(code: String, isCustomPromoCode: Boolean, voucher: Voucher? = null) {
        paymentStateLiveData.postValue(PromoData2(code, isSelected = isCustomPromoCode, voucher = voucher))
    }

    override fun showPromoDetails(context: Context, promoVoucherData: PromoVoucherData) {
        openPaymentFlow(context, promoVoucherData)
    }

    /**
     * Runs the payment selection for the promo; the instrument chosen comes back with the promo.
     */
    override fun openPaymentFlow(context: Context, promoVoucherData: PromoData2) {
        val handler = paymentHandler ?: return submitPromoCode(promoVoucherData.promoCode, promoVoucherData.isSelected, promoVoucherData.voucher)
        val paymentId = (promoVoucherData as? PromoVoucherData)?.couponText.orEmpty()
        pendingPromo = promoVoucherData
        showLoading(true, true)
        viewModelScope.launch {
            handler.startAutoPaymentFlow(context, paymentId, object : PaymentResultListener {
                override fun onResult(result: PaymentResult) {
                    showLoading(true, false)
                    when (result) {
                        is PaymentResult.InstrumentSelected -> applyWithInstrument(result.paymentInstrument)
                        is PaymentResult.IntentResult -> activityResultLiveData.postValue(Pair(result.intent, REQUEST_PAYMENT_SELECTION))
                    }
                }

                override fun onDismiss() {
                    pendingPromo = null
                    showLoading(true, false)
                }
            })
        }
    }

    override fun handlePromoResult(result: ActivityResult) {
        val data = result.data
        if (result.requestCode != REQUEST_PAYMENT_SELECTION || data == null) {
            pendingPromo = null
            return
        }
        paymentHandler?.extractPaymentInstrument(data)?.let { applyWithInstrument(it) }
    }

    private fun applyWithInstrument(instrument: PaymentInstrument) {
        val promo = pendingPromo ?: return
        pendingPromo = null
        promo.paymentInstrument = instrument
        promo.paymentMethodId = instrument.paymentMethodId
        paymentStateLiveData.postValue(promo)
    }

    /**
     * The vouchers whose details come from a later call start as not fetched.
     */
    override fun updatePaymentMethod(selectedPayment: PromoResponse): PromoResponse {
        selectedPayment.vouchers?.promoData?.forEach { promoData ->
            promoData.vouchers?.forEach { if (it.shouldFetchAdditionalInfo()) it.isAdditionalInfoFetched = false }
        }
        return selectedPayment
    }

    /**
     * Keeps the fetch settings of the response and fetches the details of the vouchers that lack
     * them, in batches of the size the server allows, each given up after its timeout.
     */
    override fun setSelectedMethod(method: PromoResponse) {
        additionalInfoFetchData = method.additionalInfoFetchDetails
        if (method.shouldFetchPromoDetails != true) return
        val pending = method.vouchers?.promoData.orEmpty()
            .flatMap { it.vouchers.orEmpty() }
            .filter { it.shouldFetchAdditionalInfo() && !it.isAdditionalInfoFetched }
        if (pending.isEmpty()) return
        val batch = additionalInfoFetchData?.fetchRequestMaxItemCount?.takeIf { it > 0 } ?: pending.size
        val request = pending.take(batch)
        additionalInfoJob = viewModelScope.launch(launchContext) {
            PromoFlowViewModelFetchPromoAdditionalInfoClosure(this@PromoFlowViewModel, request).invoke(this)
        }
        additionalInfoCancelJob = viewModelScope.launch {
            PromoFlowViewModelSetupAdditionalInfoFetchCallCancelJobClosure(this@PromoFlowViewModel, request).invoke(this)
        }
    }

    /**
     * The fetched details replace the requested vouchers; a request that failed or timed out marks
     * them fetched as they are, so their rows stop waiting.
     */
    fun updateAdditionalInfo(requested: List<Voucher>?, result: List<Voucher>?) {
        additionalInfoCancelJob?.cancel()
        val updated = requested.orEmpty().map { voucher ->
            (result?.firstOrNull { it.voucherCode == voucher.voucherCode } ?: voucher).apply { isAdditionalInfoFetched = true }
        }
        if (updated.isNotEmpty()) vouchersLiveData.postValue(updated)
    }

    class Factory(private val promoRepo: PromoMarker) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PromoFlowViewModel(promoRepo) as T
    }

    companion object {
        const val REQUEST_PAYMENT_SELECTION = 980
    }
}
