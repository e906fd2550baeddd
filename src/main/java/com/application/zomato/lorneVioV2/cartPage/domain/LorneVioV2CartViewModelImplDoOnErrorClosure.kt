/*
 * Zero-argument callback that resets the given view model's cart when invoked.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

internal class LorneVioV2CartViewModelImplDoOnErrorClosure(
  private val viewModel: LorneVioV2CartViewModelImpl,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.resetCart()
  }
}
