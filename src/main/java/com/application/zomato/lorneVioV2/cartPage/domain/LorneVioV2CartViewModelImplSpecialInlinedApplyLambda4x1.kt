/*
 * Zero-argument callback that resets the view model's cart when invoked.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

class LorneVioV2CartViewModelImplSpecialInlinedApplyLambda4x1(private val viewModel: LorneVioV2CartViewModelImpl) : Function0<Unit> {
  override fun invoke() {
    viewModel.resetCart()
  }
}
