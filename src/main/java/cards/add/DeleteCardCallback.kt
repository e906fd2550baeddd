package cards.add

import app.card.livedata.GenericLiveDataModel
import app.cards.view.Handler2
import com.library.zomato.zcardkit.network.responses.GenericResponseContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a card removal: it goes to the card hub's delete-card live data (a "success"
 * status, or the server's message), where the screen's card observer reads it. A lost request
 * posts a failure with no message.
 */
class DeleteCardCallback(val client: CardApiClient, val listener: Handler2) : Callback<GenericResponseContainer> {

    override fun onResponse(call: Call<GenericResponseContainer>, response: Response<GenericResponseContainer>) {
        val result = response.body()?.responseContainer
        val success = response.isSuccessful && "success".equals(result?.status, true)
        CardLiveDataHub.deleteCardLiveData?.value = GenericLiveDataModel(success, result?.message ?: "")
    }

    override fun onFailure(call: Call<GenericResponseContainer>, t: Throwable) {
        CardLiveDataHub.deleteCardLiveData?.value = GenericLiveDataModel(false, "")
    }
}
