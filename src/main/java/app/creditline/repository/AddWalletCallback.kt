/*
 * Turns the add-wallet network reply into a Resource on the repository's walletResult LiveData,
 * which the view model maps to AddWalletState. A reply counts as success only when the HTTP call
 * succeeded, a body with an add-wallet response exists, its status is "success" and it carries a
 * wallet.
 */
package app.creditline.repository

import app.callback.ApiCallback
import retrofit2.Call
import retrofit2.Response
import payments.zomato.network.Resource
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer

class AddWalletCallback(private val repository: CreditLineRepository) : ApiCallback<GsonGenericAddWalletResponseContainer>() {

    override fun onFailure(call: Call<GsonGenericAddWalletResponseContainer?>, throwable: Throwable?) {
        repository.walletResult.value = Resource.error()
    }

    override fun onResponse(call: Call<GsonGenericAddWalletResponseContainer?>, response: Response<GsonGenericAddWalletResponseContainer?>) {

        val container: GsonGenericAddWalletResponseContainer? = response.body()
        val addWalletResponse: GSONGenericAddWalletResponse? = container?.addWalletResponse
        if (response.isSuccessful && addWalletResponse != null) {
            if (addWalletResponse.status == "success" && addWalletResponse.zWallet != null) {

                repository.walletResult.value = Resource.success(addWalletResponse)

            } else {

                // The server answered but declined, so its message is passed on for the view model
                // to show.
                repository.walletResult.value = Resource.error(addWalletResponse.message)
            }
        } else {
            // A failed HTTP status or missing body takes the same path as a transport failure,
            // posting Resource.error() with no message argument.
            onFailure(call, null)
        }
    }
}
