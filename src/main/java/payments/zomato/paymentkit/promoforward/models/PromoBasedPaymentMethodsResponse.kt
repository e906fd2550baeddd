/*
 * Gson model for the promo-driven payment-method response: a flow type, data for the none-,
 * single- and multiple-eligible cases and optional bottom-sheet display data, every field nullable
 * and the whole object Serializable so it can be passed in a Bundle.
 */
package payments.zomato.paymentkit.promoforward.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * The JSON key bottom_sheet_data maps to bottomSheetDisplayData, and multiple_eligible_data is a
 * list whose entries may themselves be null.
 */
class PromoBasedPaymentMethodsResponse(
        @field:Expose
        @field:SerializedName("flow_type")
        val flowType: String?,

        @field:Expose
        @field:SerializedName("none_eligible_data")
        val noneEligibleData: SectionDataItem?,

        @field:Expose
        @field:SerializedName("single_eligible_data")
        val singleEligibleData: SectionDataItem?,

        @field:Expose
        @field:SerializedName("multiple_eligible_data")
        val multipleEligibleData: List<SectionDataItem?>?,

        @field:Expose
        @field:SerializedName("bottom_sheet_data")
        val bottomSheetDisplayData: BottomSheetData?) : Serializable
