/*
 * Callback whose only effect is clearing the view model's place-order-in-progress flag; it changes
 * no UI.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

internal class LorneVioV2CartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure2(
  private val viewModel: LorneVioV2CartViewModelImpl,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.isPlaceOrderInProgress = false
  }
}
