/*
 * Handles a reply that should carry a card message and reports it through the FetchCallback that
 * the given Handler2 must be, since both callbacks cast it. A "success" status with a message
 * passes that message on and then refreshes the presenter. Every other path reports a failure
 * string instead.
 */
package cards.add

import app.cards.view.Handler2
import app.payments.methods.network.SavedPaymentMethodsPresenter
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.zcardkit.network.responses.GenericResponseContainer

class CardMessageCallback(private val cardHub: CardLiveDataHub,
                          private val callback: Handler2
) : com.library.zomato.payments.common.BaseApiCallback<GenericResponseContainer>() {
    override fun onFailureImpl(call: Call<GenericResponseContainer>, t: Throwable?) {
        (callback as SavedPaymentMethodsPresenter.FetchCallback).callback.onFailure("Network Error")
    }

    override fun onResponseImpl(call: Call<GenericResponseContainer>, response: Response<GenericResponseContainer>) {
        val fetchCallback = callback as SavedPaymentMethodsPresenter.FetchCallback
        if(response.isSuccessful) {
            val status = response.body()?.responseContainer?.status
            if (status != null) {
                when(status) {
                    "success" -> {
                        // A "success" reply without a message reports "Card Message not found",
                        // and no refresh happens.
                        response.body()?.responseContainer?.message?.let {
                            fetchCallback.callback.onSuccess(it)
                            fetchCallback.presenter.refresh()
                        } ?: fetchCallback.callback.onFailure("Card Message not found")
                    }
                    else -> {
                        // The server's message is preferred, with a fixed fallback text when it is
                        // absent.
                        fetchCallback.callback.onFailure(response.body()?.responseContainer?.message?: "Something went wrong. Try again")
                    }
                }
            } else {
                fetchCallback.callback.onFailure("Status not found")
            }
        } else {
            fetchCallback.callback.onFailure("Network Error Code " + response.code())
        }
    }
}
