package nutrition.cart.presentation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.cart.payment.options.PhoneVerificationFlow
import app.common.ui.PaymentSdkHandler
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import com.library.zomato.ordering.menucart.CartButtonConfirmationData
import com.zomato.library.nutrition.pages.cart.data.NutritionPaymentSdkData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.channels.Channel
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

/**
 * Payment SDK handling and phone verification behind one type. One-off signals are Channels that
 * the cart view model consumes; button state is LiveData, which hands its latest value to new
 * observers.
 */
interface PaymentHelper : PaymentSdkHandler, PhoneVerificationFlow {


    /* ---------------- PUBLIC VALUES ---------------- */

    fun getActionItemDataChannel(): Channel<ActionItemData>
    fun getPaymentStepDataChannel(): Channel<PaymentProcessStepData>
    fun showRetryOverlayChannel(): Channel<Unit>
    fun refreshCartChannel(): Channel<Unit>
    fun userInfoRequestChannel(): Channel<Unit>
    fun paymentHelperEventChannel(): Channel<Unit>
    fun paymentChannel(): Channel<Unit>
    fun activityResultEvents(): Channel<Pair<Intent, Int>>
    fun cartButtonData(): LiveData<GenericCartButton.CartButtonData2?>
    fun confirmationChannel(): Channel<CartButtonConfirmationData?>

    fun getSelectedPaymentName(): String

    val creditsInfo: ZomatoCreditsInfo?

    fun getPaymentMethodType(): String

    fun getUserDetailsBundle(): Bundle

    fun getUserInfoBundle(): Bundle

    /* ---------------- PUBLIC METHDOS ---------------- */

    /** The object told about payment progress, the cart view model. */
    fun setCallback(callback: NutritionCartContract)

    fun onRefreshStarted()

    fun onPaymentMethodClicked()

    fun onPlaceOrderClicked()

    /**
     * Sets the payment SDK up for the cart checkout from the provided [data] and [state].
     *
     * @param data Payment SDK data.
     * @param state Current cart CartState.
     * @return false when the setup failed.
     */
    suspend fun setupPaymentSdk(data: NutritionPaymentSdkData?, state: CartState): Boolean
}
