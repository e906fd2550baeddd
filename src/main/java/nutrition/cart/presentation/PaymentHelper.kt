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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

/**
 * Payment SDK handling and phone verification behind one type. One-off signals are Flows; button
 * state is LiveData, which hands its latest value to new observers.
 */
internal interface PaymentHelper : PaymentSdkHandler, PhoneVerificationFlow {


    /* ---------------- PUBLIC VALUES ---------------- */

    val actionItems: Flow<ActionItemData>
    val paymentStepData: Flow<PaymentProcessStepData>
    val retryEvents: Flow<Unit>
    val backEvents: Flow<Unit>
    val dismissEvents: Flow<Unit>
    val refreshEvents: Flow<Unit>
    val paymentSuccessEvents: Flow<Unit>
    val activityResults: Flow<Pair<Intent, Int>>
    val cartButtonData: LiveData<GenericCartButton.CartButtonData2>
    val confirmationData: Flow<CartButtonConfirmationData>

    val paymentSessionId: String
    val selectedPaymentName: String
    val creditsInfo: ZomatoCreditsInfo?
    val paymentBundle: Bundle?

    /* ---------------- PUBLIC METHDOS ---------------- */

    fun refreshCart()

    /**
     * Processes the cart checkout payment flow based on the provided [data] and [state].
     *
     * @param data Payment SDK data.
     * @param state Current cart CartState.
     */
    suspend fun processPayment(data: NutritionPaymentSdkData, state: CartState): Boolean

    fun launchInScope(scope: CoroutineScope)
}
