package com.zomato.library.nutrition.pages.cart.domain

import library.payments.api.data.polling.status.base.Poller

// Stops the payment status poller when the waiting coroutine ends.
class NutritionCartPaymentHelperImplRequestPaymentStatusClosure2x1(private val poller: Poller) :
  (Throwable?) -> Unit {
  /**
   * Runs on normal completion, cancellation or failure alike, so the throwable is ignored.
   */
  override fun invoke(it: Throwable?) {
    poller.explicitStop()
  }
}
