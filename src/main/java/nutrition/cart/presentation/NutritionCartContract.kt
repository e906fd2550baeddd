package nutrition.cart.presentation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.nutrition.payment.PaymentConfirmationData
import app.dine.checkout.cart.model.CartUpdate
import app.feedback.api.UserLoginListener
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartHeaderViewData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Extends UserLoginListener so login results reach the cart as well.
 */
internal interface NutritionCartContract : UserLoginListener {

    /* ---------------- SIGNALS ---------------- */

    val retryEvents: Flow<Unit>
    val actionItems: Flow<ActionItemData>
    val bundleEvents: Flow<Pair<Bundle, Int>>
    val activityResults: Flow<Pair<Intent, Int>>
    val locationSearchConfigs: Flow<LocationSearchActivityStarterConfig>


    fun handleAction(actionItem: ActionItemData?)


    fun handleActivityResult(requestCode: Int, resultCode: Int, activity: Intent?)

    /* ---------------- BUTTON ---------------- */

    val cartButtonData: LiveData<GenericCartButton.CartButtonData2>

    /* ---------------- BUTTON ---------------- */

    fun handleCartAction(actionItem: ActionItemData)
    /**
     * Payment steps, bundles and confirmation data are Flows, meant to be collected by the screen
     * as they arrive.
     */
    val paymentStepData: Flow<PaymentProcessStepData>
    val paymentBundles: Flow<Pair<Bundle, Int>?>
    val cartButtonEvents: Flow<PaymentConfirmationData>

    /* ---------------- UI ---------------- */

    fun setLoading(loading: Boolean)

    fun onCartCleared()

    fun showMessage(message: String, showButton: Boolean)

    fun finishScreen()
    /* ---------------- NITRO ---------------- */

    val nitroEvents: Flow<CartUpdate>

    /* ---------------- OVERLAY ---------------- */

    val overlayData: LiveData<NitroOverlayData?>

    fun hideOverlay()

    /* ---------------- CART ---------------- */

    val cartItems: LiveData<List<UniversalRvData?>>

    fun refreshHeader()

    /* ---------------- ALERT ---------------- */

    fun showLoader()
    fun clearError()

    fun showAlert(message: String, alertData: AlertActionData)

    fun dismissDialog()

    fun retryPayment()

    /**
     * Header, cart items and overlay are LiveData, so a re-subscribing screen gets the latest
     * value.
     */
    val headerData: LiveData<NutritionCartHeaderViewData?>

    /**
     * The tip arrives as BigDecimal so the amount keeps its exact decimal value.
     */
    fun updateTip(atomicTip: BigDecimal)

    fun scrollToTop()
}
