/*
 * Callback that shows the cart's processing-payment title as an overlay text, which may be null,
 * and only then starts the payment.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

internal class LorneVioV2CartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure(
  private val viewModel: LorneVioV2CartViewModelImpl,
) : Function0<Unit> {
  override fun invoke() {
    val processingPaymentTitle = viewModel.cartPageData?.extraData?.processingPaymentTitle
    viewModel.showOverlayText(processingPaymentTitle)
    viewModel.paymentHelper.startPayment()
  }
}
