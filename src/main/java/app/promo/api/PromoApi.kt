package app.promo.api

import retrofit2.Call as d
import retrofit2.Response as y
import retrofit2.http.Body as a
import retrofit2.http.GET as f
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u
import app.promo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import okhttp3.FormBody

/**
 * Retrofit-style service definition; the non-suspend calls return a call object that the caller
 * must run.
 */
interface PromoApi {

    // fetch cashless promo details
    @f("cashless/promo")
    fun fetchCashlessPromo(
            @t("res_id") resId: Int,
            @t("postback_params") postbackParams: String?,
            @t("payment_method_type") paymentMethodType: String?,
            @t("payment_method_id") paymentMethodId: String?
    ): d<PromoResponse>?

    @o("order/promo")
    fun postPromo(@u urlParams: Map<String, String?>?, @a obj: FormBody?): d<PromoResponse>

    /**
     * As a suspend call this returns the whole response wrapper, so the caller checks success
     * before reading the nullable body.
     */
    @o("order/promo/additional_info")
    suspend fun postAdditionalInfo(@a obj: PromoAdditionalInfoRequestPayload?): y<PromoAdditionalInfoResponse?>

    /**
     * The form body is required here, unlike postPromo where it may be null.
     */
    @o("promo/payment_info")
    suspend fun fetchPaymentInfo(@a formBody: FormBody): y<PromoPaymentInfoResponse?>
}
