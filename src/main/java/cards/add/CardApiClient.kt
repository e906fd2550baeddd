package cards.add

import app.base.lib.cards.view.CardValidationListener
import app.base.lib.cards.view.TokenizeListener
import app.card.network.CardApi
import app.card.request.CardTokenizeRequest
import app.card.response.CardTokenizeResponse
import app.card.response.CardValidationResponse
import app.config.token.NetworkUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The card screens' client for the payments card API ([CardApi], through the app's Retrofit
 * service). [serviceType] is the payments service type that every card call sends.
 */
class CardApiClient(private val serviceType: String) {

    @JvmField
    val service: CardApi = RetrofitHelper.createService(CardApi::class.java)

    @JvmField
    val cardService: CardApi = service

    fun getAuthKey(): String = serviceType

    fun getKey(): String = serviceType

    /** The signed-in user's access headers, for the calls that take a full URL. */
    fun getHeaders(): HashMap<String, String> = HashMap(NetworkUtils.getAuthHeaders())

    /**
     * Sends the card details to the vault's tokenize path (relative to the app's API server) and
     * hands the token or the error to [listener].
     */
    fun tokenizeCard(request: CardTokenizeRequest, listener: TokenizeListener) {
        val body = FormBody.Builder()
                .add("first_name", request.firstName)
                .add("cvv", request.cvv)
                .add("pan", request.cardNumber)
                .add("expiry_month", request.expiryMonth.toString())
                .add("expiry_year", request.expiryYear.toString())
                .build()
        service.tokenizeCard(TOKENIZE_PATH, getHeaders(), body).enqueue(object : Callback<CardTokenizeResponse> {
            override fun onResponse(call: Call<CardTokenizeResponse>, response: Response<CardTokenizeResponse>) {
                val result = response.body()
                if (response.isSuccessful && result != null && "success".equals(result.status, true)) {
                    listener.onSuccess(result.cardToken)
                } else {
                    listener.onError(if (response.isSuccessful) "Tokenize failed" else "Network Error")
                }
            }

            override fun onFailure(call: Call<CardTokenizeResponse>, t: Throwable) {
                listener.onError("Network Error")
            }
        })
    }

    /** Fetches the card rules for this service type; [listener] gets null when the call fails. */
    fun validateCard(countryId: String, source: String, userId: String, listener: CardValidationListener) {
        service.getCardValidationData(serviceType, countryId, source, userId).enqueue(object : Callback<CardValidationResponse> {
            override fun onResponse(call: Call<CardValidationResponse>, response: Response<CardValidationResponse>) {
                listener.onResult(if (response.isSuccessful) response.body()?.cardValidationModel else null)
            }

            override fun onFailure(call: Call<CardValidationResponse>, t: Throwable) {
                listener.onResult(null)
            }
        })
    }

    companion object {
        private const val TOKENIZE_PATH = "v1/cards/tokenize"
    }
}
