package com.zomato.library.nutrition.pages.cart.domain

import com.zomato.ui.lib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

// Forwards the failure action to the helper's action channel.
class NutritionCartPaymentHelperImplHandleMakeOrderFailureInlinedLetLambda1(
  private val actionItemData: ActionItemData,
  private val impl: NutritionCartPaymentHelperImpl,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is unused.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    impl.actionItemEvents.send(actionItemData)
  }
}
