package crystal.tracking.api

import retrofit2.Call as d
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseWrapperV2
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

/**
 * Endpoint definitions for order tracking; the boolean flags are sent as integers.
 */
interface CrystalTrackingApi {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Carries the tab data with its rating flags and postback params as query parameters.
     */
    @f_2("order/crystal_v2")
    fun getCrystalV2(
        @t("tab_id") tabId: String,
        @t("can_show_app_rating_blocker") canShowRating: Int,
        @t("has_user_rated_current_version") hasRatedCurrentVersion: Int,
        @t("source") source: String,
        @t("postback_params") postbackParams: String?
    ): d<CrystalResponseWrapperV2>

    /**
     * Instructions are sent as one pre-serialised string field.
     */
    @e
    @o("order/add_cooking_instructions.json")
    fun postCookingInstructions(
        @c("tab_id") tabId: String,
        @c("instructions") instructions: String
    ): d<InstructionCommonResponse>

    @e
    @o("order/add_delivery_instructions.json")
    fun postDeliveryInstructions(
        @c("tab_id") tabId: String,
        @c("instructions") instructions: String
    ): d<InstructionCommonResponse>

    /**
     * Besides the postback_params form field, every map entry becomes a query parameter.
     */
    @e
    @o("order/crystal/actions")
    fun postCrystalActions(
        @c("postback_params") postbackParams: String?, @u params: Map<String, String>
    ): d<CrystalActionResponseWrapper>

    /**
     * "status" appears twice: once as a form field carrying the delivered status, and once as a
     * query parameter carrying the toast flag.
     */
    @e
    @o("order/mark_order_delivered.json")
    fun postMarkDelivered(
        @t("tab_id") tabId: String?,
        @c("status") deliveredOrderStatus: String,
        @t("status") disableToast: Int
    ): d<Any>

    @e
    @o("red/purchase_widget_handler")
    fun postPurchaseWidget(
        @c("order_id") orderId:String,
        @c("action_type") actionType: String
    ): d<Any>

    /**
     * The entity type may be null.
     */
    @e
    @o("get_masked_number.json")
    fun postMaskedNumber(
        @c("order_id") orderId: String,
        @c("phone_str") phone: String,
        @c("entity_type") entityType: String?
    ): d<MaskedNumberApiResponse>

    /**
     * The claim type is sent in the "method" field.
     */
    @e
    @o("order/otof_claim")
    fun postOtofClaim(
        @c("tab_id") tabId: String,
        @c("method") claimData:String
    ): d<OtofClaimResponse.Container>
}
