/*
 * Suspending coroutine body that reloads cart status from the repository and keeps only its
 * confirm-payment dialog data.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import kotlinx.coroutines.CoroutineScope

internal class LorneVioV2CartViewModelImplFetchDialogDataClosure2(
  private val viewModel: LorneVioV2CartViewModelImpl,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val dialogResult = viewModel.repository.loadCartStatus()
    // If cartPageData or extraData is null, the loaded result is discarded.
    viewModel.cartPageData?.extraData?.paymentConfirmPaymentDialogData = dialogResult.paymentConfirmPaymentDialogData
  }
}
