/*
 * Defines what the nutrition cart screen can ask of its view model: one-off signals as Channels,
 * screen state as LiveData, and handlers for button, tip, dialog, location and list actions. It
 * extends UserLoginListener, so the same object also receives login callbacks. The last block
 * gives default bodies that forward the sheet's names to the core members. An implementer
 * therefore writes only the core members, and both names stay in step.
 */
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
import kotlinx.coroutines.channels.Channel
import java.math.BigDecimal

interface NutritionCartContract : UserLoginListener {

    /* ---------------- SIGNALS ---------------- */

    /**
     * One-off signals are Channels, meant to be consumed by the screen as they arrive; each value
     * reaches one consumer.
     */
    fun dismissEvents(): Channel<Unit>
    fun actionItemEvents(): Channel<ActionItemData>
    fun activityResultEvents(): Channel<Pair<Intent, Int>>
    fun userInfoEvents(): Channel<Pair<Bundle, Int>>
    fun deliveryInstructionEvents(): Channel<Pair<Bundle, Int>>
    fun locationSearchEvents(): Channel<LocationSearchActivityStarterConfig>

    /**
     * Takes Android's request code, result code and data, and handleActivityResult below forwards
     * here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /* ---------------- BUTTON ---------------- */

    fun cartButtonData(): LiveData<GenericCartButton.CartButtonData2?>

    /**
     * startPayment below maps to this method, while checkout maps to onPlaceOrderClicked.
     */
    fun onPaymentMethodClicked()

    fun onPlaceOrderClicked()

    fun onPaymentCancelled()

    /**
     * Payment steps and confirmation data are Channels, meant to be consumed by the screen as
     * they arrive.
     */
    fun paymentStepEvents(): Channel<PaymentProcessStepData>
    fun paymentConfirmationEvents(): Channel<PaymentConfirmationData>

    /* ---------------- UI ---------------- */

    fun loadPage()

    /**
     * Lets user actions run again, and onRvItemsObserved forwards here once new items are shown.
     */
    fun resetProcessingState()

    fun clearState()

    fun trackPageDismiss()

    fun handleUserInfoButtonClick()

    fun handleLocationHeaderClick()

    fun handleClickAction(data: ActionItemData?)

    fun onActionItemClicked(data: ActionItemData?)

    fun deleteCart()

    /* ---------------- NITRO ---------------- */

    fun payloadEvents(): Channel<CartUpdate>

    /* ---------------- OVERLAY ---------------- */

    fun overlayData(): LiveData<NitroOverlayData>

    /* ---------------- CART ---------------- */

    fun cartItemsData(): LiveData<List<UniversalRvData>?>

    /**
     * Gets a checkbox id with its new state, and updateCheckbox forwards here.
     */
    fun onOptionToggled(id: String, isSelected: Boolean)

    /* ---------------- ALERT ---------------- */

    fun handleDialogAction(action: String, dialogData: AlertActionData)

    fun headerData(): LiveData<NutritionCartHeaderViewData>

    /**
     * updateTipAmount, showCustomTipDialog and updateShouldApplyAlways forward to these three tip
     * handlers.
     */
    fun onTipAmountChanged(totalTip: BigDecimal)

    fun removeTip()

    fun onSaveTipCheckChanged(tipCheckBoxState: Boolean)

    /* ---------------- THE SHEET'S NAMES ---------------- */

    /* The cart sheet and its rows ask for the same things under these names. */

    fun overlayLiveData() = overlayData()
    fun headerLiveData() = headerData()
    fun itemsLiveData() = cartItemsData()
    fun cartButtonLiveData() = cartButtonData()
    fun closeCartChannel() = dismissEvents()
    fun actionItemChannel() = actionItemEvents()
    fun getIntentChannel() = activityResultEvents()
    fun getOpenLocationPageChannel() = locationSearchEvents()
    fun getDeliveryInstructionChannel() = deliveryInstructionEvents()
    fun getPaymentConfirmationChannel() = paymentConfirmationEvents()
    fun getPaymentProcessStepChannel() = paymentStepEvents()
    /**
     * This val has a custom getter, so each read calls userInfoEvents() again instead of holding a
     * channel of its own.
     */
    val personalDetailsPageChannel: Channel<Pair<Bundle, Int>> get() = userInfoEvents()
    /**
     * Like the property above, each read calls payloadEvents().
     */
    val rvPayloadChannel: Channel<CartUpdate> get() = payloadEvents()

    fun loadCart() = loadPage()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)
    fun handleAlertAction(action: String, dialogData: AlertActionData) = handleDialogAction(action, dialogData)

    /** The new items are on screen, so user actions may run again. */
    fun onRvItemsObserved() = resetProcessingState()

    /**
     * The header action goes to the location header handler.
     */
    fun onCartHeaderActionClicked() = handleLocationHeaderClick()
    fun checkout() = onPlaceOrderClicked()
    fun startPayment() = onPaymentMethodClicked()
    fun updateTipAmount(amount: BigDecimal) = onTipAmountChanged(amount)
    /**
     * shouldApplyAlways is passed on as the save-tip checkbox state.
     */
    fun updateShouldApplyAlways(shouldApplyAlways: Boolean) = onSaveTipCheckChanged(shouldApplyAlways)
    /** The tip row's reset: the tip is cleared and the cart fetched without it. */
    fun showCustomTipDialog() = removeTip()
    fun handleDeliveryInstructionAction(action: ActionItemData?) = handleClickAction(action)
    /**
     * Bill item actions go to onActionItemClicked, while delivery instruction actions go to
     * handleClickAction.
     */
    fun handleBillItemAction(action: ActionItemData?) = onActionItemClicked(action)
    fun updateCheckbox(id: String, isChecked: Boolean) = onOptionToggled(id, isChecked)
}
