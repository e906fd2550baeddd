/*
 * Maps the outcome of a card request onto _cardsData. A 2xx reply with a body becomes success, and
 * anything else, including a thrown network error, becomes a bare error. Card removal also uses
 * it, so the removal reply becomes the new cards state.
 */
package app.payments.methods

import app.payments.kit.api.ApiCallback
import app.network.wrapper.ResponseWrapper
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import retrofit2.Call
import retrofit2.Response

class CardListApiCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<ResponseWrapper<CardResponse>>() {
    override fun onFailure(call: Call<ResponseWrapper<CardResponse>?>?, t: Throwable?) {
        viewModel._cardsData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ResponseWrapper<CardResponse>?>,
        apiResponse: Response<ResponseWrapper<CardResponse>?>
    ) {
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            viewModel._cardsData.value = Resource.success(apiResponse.body()!!)
        } else {
            viewModel._cardsData.value = Resource.error()
        }
    }
}
