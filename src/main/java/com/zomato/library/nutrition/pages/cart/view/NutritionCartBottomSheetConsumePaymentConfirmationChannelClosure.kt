/*
 * Shows a payment confirmation dialog for each item the view model's channel yields, but only
 * while the sheet is attached, its activity is alive and no dialog is already showing; other items
 * are dropped.
 */
package com.zomato.library.nutrition.pages.cart.view

import app.nutrition.payment.PaymentConfirmationDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a payment confirmation dialog for the data sent by the view model, unless one is already showing.
 */
class NutritionCartBottomSheetConsumePaymentConfirmationChannelClosure(
    private val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (confirmationData in sheet.viewModel.getPaymentConfirmationChannel()) {
            if (sheet.isAdded) {
                sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    if (sheet.paymentConfirmationDialog == null) {
                        sheet.paymentConfirmationDialog = PaymentConfirmationDialog(this, confirmationData).also {
                            // Clearing the shared field on dismiss is what lets a later item open
                            // a new dialog.
                            it.setOnDismissListener { v -> sheet.paymentConfirmationDialog = null }
                        }
                        sheet.paymentConfirmationDialog?.show()
                    }
                }
            }
        }
    }
}
