/*
 * Mirrors the failure observer for a successful payment. The place-order flag is cleared first, a
 * pay-success tracking event is queued asynchronously, and null is posted to the result LiveData.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVio.CartPaySuccessAction as LorneVioTrackingHelperTrackCartPaySuccessClosure
import androidx.lifecycle.MediatorLiveData
import com.zomato.ui.lib.data.text.ZTextData
import androidx.lifecycle.Observer

internal class PaymentSuccessObserver<T>(
  private val resultLiveData: MediatorLiveData<ZTextData?>,
  private val viewModel: LorneVioV2CartViewModelImpl,
) : Observer<T> {
  override fun onChanged(it: T) {
    viewModel.isPlaceOrderInProgress = false
    // The order id and both amounts become empty strings when null, so the tracker always receives
    // non-null amount text.
    LorneVioTrackingHelper.executeAsync(
      LorneVioTrackingHelperTrackCartPaySuccessClosure(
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
