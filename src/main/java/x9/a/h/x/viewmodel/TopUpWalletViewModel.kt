/*
 * Drives the wallet top-up screen through LiveData. The amount, button state and selected
 * instrument feed progressVisible, which here works as the proceed flag. startRecharge and
 * completeRecharge post loading into the repository and enqueue API calls whose callbacks fill in
 * the result. rechargeSuccess and completeSuccess turn those results into an order id, error text
 * and screen state. completeRecharge takes its order id as an argument rather than reading
 * rechargeOrderId.
 */
package x9.a.h.x.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.helpers.NumberUtils
import okhttp3.FormBody
import x9.a.h.x.repository.GenericResponseCallback
import x9.a.h.x.repository.PaymentStatusCallback
import x9.a.h.x.repository.RechargeRepository
import app.network.request.addFormFieldIfPresent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.network.Resource
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState.ADD_PAYMENT_METHOD
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState.CHANGE_PAYMENT_METHOD
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState.PROCEED_TO_ADD_MONEY
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.utility.R

class TopUpWalletViewModel(private val repo: RechargeRepository,
                           val wallet: ZWallet,
                           res: Resources,
                           private val minRecharge: Int)
    : ViewModel() {

    val errorMessage = MutableLiveData<String?>()
    val errorMessageLive: LiveData<String?> = errorMessage

    /**
     * A minRecharge of zero means no minimum, so the hint is empty. For example, 50 gives the
     * minimum-amount string formatted with "50".
     */
    val minAmountText = MutableLiveData<String>(if (minRecharge != 0) res.getString(R.string.renamedminimum_amount_message, minRecharge.toString()) else "")
    val minAmountTextLive: LiveData<String> = minAmountText

    /**
     * Prefilled with the minimum, so a non-zero minRecharge passes validateAmount's floor check
     * before any input.
     */
    val amountField = MutableLiveData<String>(if (minRecharge != 0) minRecharge.toString() else "")

    val hasPaymentInstrument = MutableLiveData<Boolean>(false)

    val hasPaymentInstrumentLive: LiveData<Boolean> = hasPaymentInstrument

    val paymentImageUrl = MutableLiveData<String?>()
    val paymentImageUrlLive: LiveData<String?> = paymentImageUrl

    val paymentDisplayText = MutableLiveData<String?>()
    val paymentDisplayTextLive: LiveData<String?> = paymentDisplayText

    val paymentSubtitle = MutableLiveData<String?>()
    val paymentSubtitleLive: LiveData<String?> = paymentSubtitle

    val paymentSubtitleColor = MutableLiveData<String?>()
    val paymentSubtitleColorLive: LiveData<String?> = paymentSubtitleColor

    val paymentDescription = MutableLiveData<String?>()
    val paymentDescriptionLive: LiveData<String?> = paymentDescription

    /**
     * Values used in this file are 1 for amount entry and 3 for processing. The payment listener
     * sets 2 on failure.
     */
    val screenState = MutableLiveData<Int>()
    val screenStateLive: LiveData<Int> = screenState

    val showAmountInput = MutableLiveData<Boolean>(true)
    val showAmountInputLive: LiveData<Boolean> = showAmountInput

    val submitButtonState = MutableLiveData<SubmitButtonState>()
    /**
     * The label follows the button state and has no value until submitButtonState is first set.
     */
    val submitButtonText = Transformations.map(submitButtonState) {
        when (it) {
            ADD_PAYMENT_METHOD -> res.getString(payments.zomato.paymentkit.R.string.renamedadd_payment_method)
            CHANGE_PAYMENT_METHOD -> res.getString(payments.zomato.paymentkit.R.string.payments_change_payment_method)
            PROCEED_TO_ADD_MONEY -> res.getString(payments.zomato.paymentkit.R.string.renamedpayment_proceed_to_add_money)
        }
    }

    /**
     * Despite its name, this is recomputed by validateAmount whenever the amount or button state
     * changes, but only while it is observed. Its value is true when the amount is acceptable or
     * the button is not in proceed mode.
     */
    val progressVisible = MediatorLiveData<Boolean>().apply {
        addSource(amountField) {
            validateAmount()
        }
        addSource(submitButtonState) {
            validateAmount()
        }
    }
    val progressVisibleLive: LiveData<Boolean> = progressVisible

    val selectedPaymentInstrument = MutableLiveData<PaymentInstrument?>()
    val selectedPaymentInstrumentLive: LiveData<PaymentInstrument?> = selectedPaymentInstrument

    val isProceedEnabled = MutableLiveData<Boolean>()
    val isProceedEnabledLive: LiveData<Boolean> = isProceedEnabled

    val isRechargeEnabled = MutableLiveData<Boolean>()
    val isRechargeEnabledLive: LiveData<Boolean> = isRechargeEnabled

    val rechargeOrderId = MutableLiveData<String?>()
    val rechargeOrderIdLive: LiveData<String?> = rechargeOrderId

    /**
     * Like any Transformations.map, these side effects run only while something observes
     * rechargeSuccess. It emits true only during loading.
     */
    val rechargeSuccess: LiveData<Boolean> = Transformations.map(repo.rechargeResultLive) {
        // Resource status ordinals: 0 success, 1 error, 2 loading
        when (it!!.status.ordinal) {
            0 -> {
                // Success switches progressVisible back on before the reply is inspected, undoing
                // the false set during loading.
                progressVisible.value = true
                it.data.let { resultData ->
                    resultData.let { rechargeResponse ->
                        rechargeResponse?.rechargeOrderId.let { orderId ->
                            if (rechargeResponse?.status == "success" && orderId != null) {
                                rechargeOrderId.value = orderId
                            } else {
                                if (rechargeResponse != null) {
                                    rechargeResponse.message.let { message ->
                                        if (message != null) {
                                            errorMessage.value = message
                                        } else {
                                            showGenericError(res)
                                        }
                                    }
                                } else {
                                    showGenericError(res)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                progressVisible.value = true
                showGenericError(res)
            }
            // Loading is the only case that returns true. Success and error run their side effects
            // and then fall through to false.
            2 -> {
                progressVisible.value = false
                return@map true
            }
        }
        false
    }

    /**
     * Emits true only for a successful reply whose status is "success". Success and error first
     * switch to the processing screen, and loading returns to amount entry. Side effects run only
     * while this is observed.
     */
    val completeSuccess: LiveData<Boolean> = Transformations.map(repo.completeResultLive) {
        // Resource status ordinals: 0 success, 1 error, 2 loading
        when (it!!.status.ordinal) {
            0 -> {
                showPaymentProcessing()
                it.data.let { resultData ->
                    resultData.let { paymentResponse ->
                        paymentResponse?.status.let { status ->
                            if (status != "success") {
                                paymentResponse.let { response ->
                                    response?.message.let { message ->
                                        if (message != null) {
                                            errorMessage.value = message
                                        } else {
                                            showGenericError(res)
                                        }
                                    }
                                }
                            } else {
                                return@map true
                            }
                        }
                    }
                }
            }
            1 -> {
                showPaymentProcessing()
                showGenericError(res)
            }
            2 -> {
                showAmountEntry()
            }
        }
        false
    }

    /**
     * Only PROCEED_TO_ADD_MONEY checks the amount. It must be non-null and non-blank, and if
     * numeric it must be non-zero and at least minRecharge. For example, with minRecharge 100, "0"
     * and "50" give false and "150" gives true.
     */
    fun validateAmount() {
        if (submitButtonState.value == PROCEED_TO_ADD_MONEY) {
            val amount = amountField.value
            progressVisible.value = amount != null && !amount.isBlank() &&
                    (!NumberUtils.isNumeric(amount) || amount.toDouble() != 0.0) &&
                    (!NumberUtils.isNumeric(amount) || !(amount.toDouble() < minRecharge))
        } else {
            progressVisible.value = true
        }
    }

    private fun showGenericError(resources: Resources) {
        errorMessage.value = resources.getString(payments.zomato.paymentkit.R.string.payments_generic_error_message)
    }

    /**
     * Loading is posted before the request, so rechargeSuccess emits true and clears
     * progressVisible while the call runs. PaymentStatusCallback later replaces it with success or
     * error.
     */
    fun startRecharge() {
        val amount = amountField.value!!
        val param = FormBody.Builder().apply {
            addFormFieldIfPresent("amount", amount)
            addFormFieldIfPresent("wallet_id", wallet.wallet_id.toString())
        }
        repo.rechargeResult.value = Resource.loading()
        repo.service.initiateRechargeOrder(param.build()).enqueue(PaymentStatusCallback(repo))
    }

    fun completeRecharge(orderId: String) {
        val param = FormBody.Builder().apply {
            addFormFieldIfPresent("order_id", orderId)
        }
        // Loading switches completeSuccess to amount entry until GenericResponseCallback posts the
        // final Resource.
        repo.completeResult.value = Resource.loading()
        repo.service.completeRechargeOrder(param.build()).enqueue(GenericResponseCallback(repo))
    }

    fun showPaymentProcessing() {
        screenState.value = 3
    }

    fun setAmount(amount: CharSequence) {
        amountField.value = amount.toString()
    }

    fun showAmountEntry() {
        screenState.value = 1
    }

    /**
     * Status "1" sets PROCEED_TO_ADD_MONEY, and any other status sets CHANGE_PAYMENT_METHOD. The
     * button change re-runs validateAmount while progressVisible is observed.
     */
    fun selectPaymentInstrument(instrument: PaymentInstrument) {
        selectedPaymentInstrument.value = instrument
        hasPaymentInstrument.value = true
        if (instrument.status != "1") {
            submitButtonState.value = CHANGE_PAYMENT_METHOD
        } else {
            submitButtonState.value = PROCEED_TO_ADD_MONEY
        }
        paymentImageUrl.value = instrument.imageURL
        paymentDisplayText.value = instrument.displayText
        paymentSubtitle.value = instrument.subtitle
        paymentSubtitleColor.value = instrument.subtitleColor
        paymentDescription.value = instrument.description
    }

}
