package app.library.payments.card

import app.card.response.CardRecacheResponse
import app.cards.view.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the card vault's recache reply to [callback]: a "success" status reports true, any other
 * reply or a failed call reports the server's message (null when there is none).
 */
class CardResponseCallback(private val callback: ResultCallback) : Callback<CardRecacheResponse> {

    override fun onResponse(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
        val body = response.body()
        if (response.isSuccessful && "success".equals(body?.status, true)) {
            callback.onResult(true)
        } else {
            callback.onMessage(body?.message)
        }
    }

    override fun onFailure(call: Call<CardRecacheResponse>, t: Throwable) {
        callback.onMessage(null)
    }
}
