package app.card.network

import retrofit2.Call as d
import retrofit2.http.Body as a
import retrofit2.http.GET as f_2
import retrofit2.http.HeaderMap as j
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.Url as y
import app.card.response.CardRecacheResponse
import app.card.response.CardTokenizeResponse
import app.card.response.CardValidationResponse
import com.library.zomato.zcardkit.network.responses.GenericResponseContainer
import okhttp3.RequestBody

interface CardApi {

    /**
     * Validation data is fetched with every argument sent as a query parameter.
     */
    @f_2("payments/get_card_validation_data")
    fun getCardValidationData(@t("service_type") serviceType: String,
                              @t("country_id") countryId: String,
                              @t("source") source: String,
                              @t("user_id") userId: String): d<CardValidationResponse>

    /**
     * Add, remove and edit share one shape: service_type in the query, card details in the body.
     */
    @o("payments/add_card.json")
    fun addCard(@t("service_type") serviceType: String,
                @a requestBody: RequestBody): d<GenericResponseContainer>

    @o("payments/remove_card.json")
    fun removeCard(@t("service_type") serviceType: String,
                   @a requestBody: RequestBody): d<GenericResponseContainer>

    /**
     * No fixed path: the full URL comes in at call time, and the headers map is sent as request
     * headers.
     */
    @o
    fun recacheCard(@y recacheCardUrl: String,
                    @j headers: HashMap<String, String>,
                    @a requestBody: RequestBody): d<CardRecacheResponse>

    @o("payments/edit_card.json")
    fun editCard(@t("service_type") serviceType: String,
                 @a requestBody: RequestBody): d<GenericResponseContainer>

    /**
     * Like recacheCard, tokenizing posts to a caller-supplied URL with caller-supplied headers.
     */
    @o
    fun tokenizeCard(@y tokenizeCardUrl: String,
                     @j headers: HashMap<String, String>,
                     @a requestBody: RequestBody): d<CardTokenizeResponse>
}
