package app.common.nutrition.pages.cart.domain.payment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import com.library.zomato.ordering.menucart.CartButtonConfirmationData
import com.zomato.library.nutrition.pages.cart.data.NutritionPaymentSdkData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import nutrition.cart.presentation.CartState
import nutrition.cart.presentation.NutritionCartContract
import nutrition.cart.presentation.PaymentHelper

/**
 * The nutrition cart's payment helper: its events under its own names, and the cart view model's
 * names for them (PaymentHelper) joined onto these. The cart button's next action decides which
 * event goes out: the new user flow (user info), the phone step and the address steps.
 */
interface NutritionCartPaymentHelper : PaymentHelper {
    val buttonLiveData: MutableLiveData<GenericCartButton.CartButtonData2?>
    val sdkErrorEvents: Channel<Unit>
    val refreshCartEvents: Channel<Unit>
    val intentResultEvents: Channel<Pair<Intent, Int>>
    /** The new user flow's step. */
    val checkoutEvents: Channel<Unit>
    /** The address steps (add or select one). */
    val newUserEvents: Channel<Unit>
    /** The phone step. */
    val placeOrderEvents: Channel<Unit>
    val checkoutConfirmationEvents: Channel<CartButtonConfirmationData?>
    val paymentStepEvents: Channel<PaymentProcessStepData>
    val actionItemEvents: Channel<ActionItemData>

    suspend fun start(data: NutritionPaymentSdkData?, tip: CartState?): Boolean

    fun setCoroutineScope(scope: CoroutineScope)

    fun onPaymentSuccessEvent()

    fun onCheckoutClicked()

    fun getUserBundle(): Bundle?

    fun getSelectedPaymentMethodType(): String

    /* ---------------- THE CART VIEW MODEL'S NAMES ---------------- */

    override fun getActionItemDataChannel() = actionItemEvents
    override fun getPaymentStepDataChannel() = paymentStepEvents
    override fun showRetryOverlayChannel() = sdkErrorEvents
    override fun refreshCartChannel() = refreshCartEvents
    override fun userInfoRequestChannel() = checkoutEvents
    override fun paymentHelperEventChannel() = placeOrderEvents
    override fun paymentChannel() = newUserEvents
    override fun activityResultEvents() = intentResultEvents
    override fun cartButtonData(): LiveData<GenericCartButton.CartButtonData2?> = buttonLiveData
    override fun confirmationChannel() = checkoutConfirmationEvents
    override fun getPaymentMethodType() = getSelectedPaymentMethodType()
    override fun getUserDetailsBundle() = getUserBundle() ?: Bundle()
    override fun getUserInfoBundle() = getUserDetailsBundle()
    override fun onPlaceOrderClicked() = onCheckoutClicked()
    override suspend fun setupPaymentSdk(data: NutritionPaymentSdkData?, state: CartState) = start(data, state)

    /** The cart view model runs the helper's events in its own scope. */
    override fun setCallback(callback: NutritionCartContract) {
        if (callback is CoroutineScope) setCoroutineScope(callback)
    }
}
