package com.zomato.library.nutrition.pages.cart.domain

import com.zomato.commons.polling.LifecycleAwarePoller

// Stops the payment status poller when the waiting coroutine ends.
class NutritionCartPaymentHelperImplRequestPaymentStatusClosure2x1(private val poller: LifecycleAwarePoller<*>) :
  (Throwable?) -> Unit {
  /**
   * Runs on normal completion, cancellation or failure alike, so the throwable is ignored.
   */
  override fun invoke(it: Throwable?) {
    poller.explicitStop()
  }
}
