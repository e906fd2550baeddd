/*
 * Maps a wallet list request onto _walletData. Success needs a 2xx status, a body and a non-null
 * walletContainers inside its walletWrapper. A reply missing any of these, or a network failure,
 * becomes a bare error, so observers never get success without containers.
 */
package app.payments.methods

import app.payments.kit.api.ApiCallback
import payments.zomato.network.Resource
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.Response

class WalletApiCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<ZWalletWrapper.Container>() {
    override fun onFailure(call: Call<ZWalletWrapper.Container?>?, t: Throwable?) {
        viewModel._walletData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ZWalletWrapper.Container?>,
        apiResponse: Response<ZWalletWrapper.Container?>
    ) {
        val responseBody = apiResponse.body()
        if (apiResponse.isSuccessful && (responseBody != null) && responseBody.walletWrapper?.walletContainers != null) {
            viewModel._walletData.value = Resource.success(responseBody)
        } else {
            viewModel._walletData.value = Resource.error()
        }
    }
}
