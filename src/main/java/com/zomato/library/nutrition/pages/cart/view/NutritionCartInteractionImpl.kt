/*
 * Acts as one listener object for the cart's item, tip, bill, personal-details, checkbox, button
 * and delivery-instruction views, turning their callbacks into NutritionCartContract calls. The
 * context is held weakly. Stepper clicks need a live Activity, so they go through withActivity and
 * then to ServiceHolder rather than to the view model. Several callbacks are deliberately empty.
 * The class also supplies header action listeners and binds the payment-failure layer.
 */
package com.zomato.library.nutrition.pages.cart.view

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import nutrition.cart.presentation.NutritionCartContract
import app.nutrition.billsection.BillSectionView
import app.nutrition.cartitem.CartItemView
import navigation.photos.ServiceHolder
import app.ordering.library.core.router.handleClickAction
import app.cart.billing.holders.CartHeaderViewHolder
import app.cart.billing.holders.CartPersonalDetailsViewHolder
import app.cart.billing.holders.CartTipViewHolder
import app.cart.billing.holders.DeliveryInstructionListener
import snippet.checkbox.CheckBoxSnippetView
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionItemData
import com.zomato.library.nutrition.views.cartItem.NutritionCartItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.math.BigDecimal

class NutritionCartInteractionImpl(
    val contextRef: WeakReference<Context>,
    val viewModel: NutritionCartContract
) :
    CartItemView.CartItemInteraction,
    CartTipViewHolder.TipActionListener,
    BillSectionView.BillSectionInteraction,
    CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener,
    CheckBoxSnippetView.Interaction,
    GenericCartButton.CartActionListener,
    DeliveryInstructionListener {

    /**
     * Only the primary action with a non-null item reaches the view model, and the item itself is
     * not passed on; canHandleAction is always false.
     */
    val itemActionListener = object : CartHeaderViewHolder.ActionListener {
        override fun onPrimaryAction(item: ActionItemData?) {
            if (item != null) viewModel.onCartHeaderActionClicked()
        }

        override fun onSecondaryAction(item: ActionItemData?) {

        }

        override fun onCancel() {
        }

        override fun canHandleAction() = false
    }

    /**
     * Listener for headers that must ignore every action.
     */
    val noOpActionListener = NoOpActionListener()

    class NoOpActionListener : CartHeaderViewHolder.ActionListener {
        override fun onPrimaryAction(item: ActionItemData?) { }
        override fun onSecondaryAction(item: ActionItemData?) { }
        override fun onCancel() { }
        override fun canHandleAction() = false
    }

    override fun onEdit() {
    }

    override fun onDecrement(data: NutritionCartItemData?) = handleStepperDecrease(data)

    override fun onIncrement(data: NutritionCartItemData?) = handleStepperIncrease(data)

    /**
     * The decrease and increase handlers have identical bodies: both run the item's
     * stepperData.clickAction. The direction therefore comes from the click action carried in the
     * data, not from which handler ran. A null item, stepper, action or ServiceHolder instance
     * does nothing.
     */
    fun handleStepperDecrease(currentData: NutritionCartItemData?) {
        withActivity { activity ->
            currentData?.stepperData?.clickAction?.let {
                ServiceHolder.instance?.handleClickAction(activity, it)
            }
        }
    }

    fun handleStepperIncrease(currentData: NutritionCartItemData?) {
        withActivity { activity ->
            currentData?.stepperData?.clickAction?.let {
                ServiceHolder.instance?.handleClickAction(activity, it)
            }
        }
    }

    override fun onDelete() {
        viewModel.deleteCart()
    }

    override fun onDisabledCheckoutClick() {
    }

    override fun onCheckoutClick() {
        viewModel.checkout()
    }

    override fun onPaymentClick() {
        viewModel.startPayment()
    }

    /**
     * Only the amount is forwarded; the popup, position and shouldSelect are ignored.
     */
    override fun onTipAmountSelected(
        amount: BigDecimal,
        tipPopup: TipPopup?,
        position: Int,
        shouldSelect: Boolean
    ) {
        viewModel.updateTipAmount(amount)
    }

    override fun onTipModeChanged(shouldApplyAlways: Boolean, b: Boolean) {
    }

    override fun onTipPillClicked(pillText: String, position: Int) {
    }

    override fun onShouldApplyAlwaysChanged(shouldApplyAlways: Boolean) {
        viewModel.updateShouldApplyAlways(shouldApplyAlways)
    }

    override fun onCustomTipRequested() {
        viewModel.showCustomTipDialog()
    }

    /**
     * Passes the instruction's own clickAction, or null when data is null.
     * onDeliveryInstructionActionClick instead forwards the separately supplied action.
     */
    override fun onDeliveryInstructionClick(data: CartDeliveryInstructionData?) {
        viewModel.handleDeliveryInstructionAction(data?.clickAction)
    }

    override fun onAction(actionItemData: ActionItemData?, data: NutritionBillSectionItemData?) =
        onBillItemAction(actionItemData, data)

    /**
     * The bill item is not used; only the action goes to the view model.
     */
    fun onBillItemAction(
        actionItemData: ActionItemData?,
        item: NutritionBillSectionItemData?
    ) {
        viewModel.handleBillItemAction(actionItemData)
    }

    /**
     * A checkbox without an id is ignored, because the view model keys updates by id.
     */
    override fun onCheckChanged(isChecked: Boolean, checkboxSnippetData: ZCheckboxSnippetData?) {
        checkboxSnippetData?.id?.let {
            viewModel.updateCheckbox(it, isChecked)
        }
    }

    /**
     * Fills the payment failure layer [container] with [failureData]; its buttons run the failure's
     * retry and change-payment-method actions.
     */
    fun setupFailureView(failureData: PaymentFailureData, container: FrameLayout) {
        // Each view lookup is null-safe, so a layout missing one of these ids simply skips that
        // part.
        container.findViewById<ZTextView>(R.id.tv_fail_title)?.setText(failureData.title)
        container.findViewById<ZTextView>(R.id.tv_fail_subtitle)?.setText(failureData.message)
        container.findViewById<ZButton>(R.id.btn_retry)?.apply {
            text = failureData.buttonText
            // The lambdas are read at click time, so the listeners keep failureData alive as long
            // as the buttons.
            setOnClickListener { failureData.retryPaymentLambda() }
        }
        container.findViewById<ZButton>(R.id.btn_change)?.apply {
            text = failureData.tryAgainText
            setOnClickListener { failureData.changePaymentMethodLambda() }
        }
    }

    /**
     * Runs action only when the weakly held context is still an Activity that is neither finishing
     * nor destroyed. For example, a collected context (get() returns null) or a non-Activity
     * context makes the call a no-op.
     */
    fun withActivity(action: (Activity) -> Unit) {
        (contextRef.get() as? Activity)?.apply {
            // This return leaves withActivity itself, because apply is inline.
            if (isFinishing || isDestroyed) return
            action(this)
        }
    }

    override fun onDeliveryInstructionActionClick(
        data: CartDeliveryInstructionData?,
        actionItemData: ActionItemData?
    ) {
        // A null actionItemData is passed through unchanged; the data argument is not consulted.
        viewModel.handleDeliveryInstructionAction(actionItemData)
    }
}
