/*
 * Reacts to a payment-failure emission and ignores its value. It clears the place-order flag,
 * queues a pay-failure tracking event asynchronously, then posts null to the result LiveData.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVio.CartPayFailureAction as LorneVioTrackingHelperTrackCartPayFailureClosure
import androidx.lifecycle.MediatorLiveData
import com.zomato.ui.lib.data.text.ZTextData
import androidx.lifecycle.Observer

internal class PaymentFailureObserver<T>(
  private val resultLiveData: MediatorLiveData<ZTextData?>,
  private val viewModel: LorneVioV2CartViewModelImpl,
) : Observer<T> {
  override fun onChanged(it: T) {
    viewModel.isPlaceOrderInProgress = false
    // The order id and input amount fall back to empty strings when absent; the two nulls and the
    // whole cartPageData are passed unchanged.
    LorneVioTrackingHelper.executeAsync(
      LorneVioTrackingHelperTrackCartPayFailureClosure(
        "",
        viewModel.paymentHelper.orderId ?: "",
        viewModel.inputAmount ?: "",
        viewModel.cartPageData?.paymentSdkData?.amount ?: "",
        true,
        viewModel.sdkVersion,
        null,
        null,
        viewModel.cartPageData
      )
    )
    resultLiveData.postValue(null)
  }
}
