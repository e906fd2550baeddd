/*
 * Drives the payment progress and failure views from the payment steps the view model sends,
 * looping for as long as its channel yields. Most steps toggle the in-progress container and the
 * failure frame in the sheet's view so that at most one of them shows. A failure hands its data to
 * the sheet's interaction handler to fill the frame. A pending step clears the cart, runs any
 * success action and closes the sheet.
 */
package com.zomato.library.nutrition.pages.cart.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the payment progress and failure views for every payment step sent by the view model.
 */
class NutritionCartBottomSheetConsumePaymentProcessStepChannelClosure(
    private val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // requireView() throws if the sheet has no view, so a view-touching step that arrives
        // after the view is gone ends this loop with an exception.
        for (step in sheet.viewModel.getPaymentProcessStepChannel()) {
            when (step) {
                is PaymentProcessStepData.Idle -> {
                    sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).setVisibility(View.GONE)
                    sheet.requireView().findViewById<LinearLayout>(R.id.paymentInProgressContainer).setVisibility(View.GONE)
                }
                is PaymentProcessStepData.Processing -> {
                    sheet.requireView().findViewById<ZTextView>(R.id.processingPaymentText).setZTextDataDefault(step.processingTextData)
                    sheet.requireView().findViewById<LinearLayout>(R.id.paymentInProgressContainer).setVisibility(View.VISIBLE)
                    sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).setVisibility(View.GONE)
                }
                is PaymentProcessStepData.Failure -> {
                    sheet.requireView().findViewById<LinearLayout>(R.id.paymentInProgressContainer).setVisibility(View.GONE)
                    sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure).setVisibility(View.VISIBLE)
                    sheet.interactionImpl.setupFailureView(step.failureData, sheet.requireView().findViewById<FrameLayout>(R.id.pg_failure))
                }
                is PaymentProcessStepData.Pending -> {
                    // Clearing happens before the success action and the dismiss, and it runs even
                    // when the payload or its action is null.
                    NutritionCartManager.clearCart()
                    step.payload?.successAction?.also {
                        sheet.handleActionItemData(it)
                    }
                    sheet.dismiss()
                }
                // The placed order is tracked by the view model; the sheet waits for the payment
                // result.
                is PaymentProcessStepData.PlaceOrderSuccess -> Unit
                // Started only hides the progress container and leaves the failure frame as it is.
                PaymentProcessStepData.Started -> {
                    sheet.requireView().findViewById<LinearLayout>(R.id.paymentInProgressContainer).setVisibility(View.GONE)
                }
            }
        }
    }
}
