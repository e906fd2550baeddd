/*
 * Routes tip actions from the cart's tip row to the cart repository and to analytics. Each
 * callback reaches the repository through the fragment's view model, so every action does nothing
 * while that view model or its repository is null. Selecting an amount either applies the tip or,
 * when cash is the chosen payment type, raises a popup dialog instead. The always-apply toggle
 * stores a flag and reports it, while a tip-mode switch only sends an event.
 */
package app.menucart.listeners

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.ConsumableEvent
import app.cart.billing.holders.CartTipViewHolder
import core.app.lib.ordering.tracking.CartAnalyticsHelper as MenuCartTracker
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartFragment
import java.math.BigDecimal

class CartTipListener(val cartFragment: CartFragment) : CartTipViewHolder.TipActionListener {
    override fun onCustomTipRequested() {

        // Clears the current tip when the user asks to enter a custom amount.
        cartFragment.cartViewModel?.cartRepo?.removeTip()
    }

    override fun onTipAmountSelected(
        amount: BigDecimal,
        popup: TipPopup?,
        tabIndex: Int,
        shouldAlwaysApply: Boolean,
    ) {
        run {
            cartFragment.cartViewModel?.apply {
                val amountInDouble = amount.toDouble()
                // The payment type is matched against "cash" ignoring case; with cash selected the
                // tip is not applied at all, and if popup is also null nothing happens.
                if (cartRepo.paymentDataProvider.selectedPaymentType?.equals("cash", ignoreCase = true) == true) {
                    popup?.apply {
                        // The dialog offers the RESET_TIP and CHANGE_PAYMENT next actions.
                        dialogData.postValue(
                            ConsumableEvent(
                                CartDialogData(title, message, "", continueButton, chooseAnotherButton, false, NextActionType.RESET_TIP, NextActionType.CHANGE_PAYMENT),
                            ),
                        )
                        AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                            eventName = "JumboEnameO2RunnrTipCODPopUpShown"
                        }.build(), "")
                    }
                } else {
                    // For any other payment type, or none, the amount is applied as a double
                    // together with the always-apply choice.
                    cartRepo.updateTip(amountInDouble, true, shouldAlwaysApply)
                }
            }
        }
    }

    override fun onShouldApplyAlwaysChanged(shouldAlwaysApply: Boolean) {
        run {
            cartFragment.cartViewModel?.cartRepo?.apply {
                // The flag is stored before the analytics call, which reads shouldAlwaysApplyTip
                // back, so the event reports the new choice.
                this.shouldAlwaysApplyTip = shouldAlwaysApply
                MenuCartTracker.sendAnalytics(
                    "O2SaveTipSelected",
                    resId.toString(),
                    if (shouldAlwaysApplyTip == true) "1" else "0 ",
                    "cart",
                    runnrTipAmount.toString(),
                    paymentDataProvider.selectedPaymentName,
                )
            }
        }
    }

    override fun onTipModeChanged(
        custom: Boolean,
        customAllowed: Boolean,
    ) {
        run {
            cartFragment.cartViewModel?.cartRepo?.apply {
                // Only reports the mode change; no tip state is altered here.
                MenuCartTracker.sendAnalytics(
                    "O2TipCustomTapped",
                    resId.toString(),
                    "cart",
                    custom.toString(),
                    customAllowed.toString(),
                    isPickupFlow = isPickupFlow,
                )
            }
        }
    }

    override fun onTipPillClicked(
        tipPill: String,
        position: Int,
    ) {
    }

}
