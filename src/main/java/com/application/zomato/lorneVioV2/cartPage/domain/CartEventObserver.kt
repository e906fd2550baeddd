/*
 * Lets one Observer class serve two LiveData reactions, picked by the integer given at
 * construction. The view model is held as Any and cast to LorneVioV2CartViewModelImpl only when a
 * value arrives.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVio.CartChangedPaymentMethodAction as LorneVioTrackingHelperTrackCartChangedPaymentMethodClosure
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2LoaderType
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2RefreshCartActionData
import androidx.lifecycle.Observer

// kind 0 refreshes the cart, kind 1 tracks a payment method change.
internal class CartEventObserver<T>(
  private val kind: Int,
  private val viewModel: Any,
) : Observer<T> {
  override fun onChanged(t: T) {
    // The emitted value t is never read; only the change itself triggers the reaction chosen by
    // kind.
    when {
      kind == 0 ->  {
        (viewModel as LorneVioV2CartViewModelImpl).refreshCart(
          LorneVioV2RefreshCartActionData(
            loaderType = LorneVioV2LoaderType.full_page
          )
        )
      }
      kind == 1 -> {
        val cartViewModel = viewModel as LorneVioV2CartViewModelImpl
        // A missing payment method type, input amount or SDK amount is sent as an empty string
        // rather than null, and the tracking call runs asynchronously.
        LorneVioTrackingHelper.executeAsync(
          LorneVioTrackingHelperTrackCartChangedPaymentMethodClosure(
            "",
            cartViewModel.paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
            cartViewModel.inputAmount ?: "",
            cartViewModel.cartPageData?.paymentSdkData?.amount ?: "",
            true,
            cartViewModel.sdkVersion,
            cartViewModel.cartPageData?.trackingDataList
          )
        )
      }
      else -> throw NullPointerException()
    }
  }
}
