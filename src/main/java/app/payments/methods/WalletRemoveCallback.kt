/*
 * Publishes the outcome of a remove-wallet call into the view model's _walletRemoveData as a
 * success or an error Resource.
 */
package app.payments.methods

import app.payments.api.ApiCallback
import retrofit2.Call
import retrofit2.Response
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer

class WalletRemoveCallback(val viewModel: PaymentOptionsViewModel) :
        ApiCallback<GsonGenericRemoveWalletResponseContainer>() {
  override fun onResponse(call: Call<GsonGenericRemoveWalletResponseContainer>,
      response: Response<GsonGenericRemoveWalletResponseContainer>) {
    // Non-2xx replies and empty bodies are routed through onFailure with a null throwable, so both
    // become the same error.
    if (response.isSuccessful() && response.body() != null) {
      viewModel._walletRemoveData.value = Resource.success(response.body()!!)
    } else {
      onFailure(call, null)
    }
  }

  override fun onFailure(call: Call<GsonGenericRemoveWalletResponseContainer>, throwable: Throwable?) {
    // The throwable is dropped, so observers only learn that the call failed.
    viewModel._walletRemoveData.value = Resource.error()
  }
}
