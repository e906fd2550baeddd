/*
 * Suspending coroutine body that loads the cart page with the view model's current refreshParams
 * and passes the result to handleCartResult. It reaches the view model through the enclosing
 * load-cart action.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import kotlinx.coroutines.CoroutineScope

internal class LorneVioV2CartViewModelImplLoadCartClosure1x1(
  private val loadCartAction: LorneVioV2CartViewModelImplLoadCartClosure,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel = loadCartAction.viewModel
    val result = viewModel.repository.loadCartPage(viewModel.refreshParams)
    loadCartAction.viewModel.handleCartResult(result)
  }
}
