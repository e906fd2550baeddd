/*
 * Aggregates the single-click details received as JSON: a response version, eligible and enrolled
 * texts, Visa branding, consent and bottom sheet content in two versions each, terms, transaction
 * texts, disabling texts and a promotion message. Each part maps to its own model class in this
 * package and is nullable, so any section missing from the JSON comes out as null. Being
 * Serializable, it needs every nested model to be Serializable as well, which each of them
 * declares.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nothing here chooses between the v1 and v2 consent or bottom sheet fields, and the version
 * string is kept as is, without parsing.
 */
class VSCInfo(
        @SerializedName("version")
        @Expose
        val vscReponseVersion: String?,
        @SerializedName("eligible_data")
        @Expose
        val vscEligibleData: PaymentsTextData?,
        @SerializedName("enrolled_data")
        @Expose
        val vscEnrolledData: PaymentsTextData?,
        @SerializedName("visa_data")
        @Expose
        val visaData: VisaData?,
        @SerializedName("consent_box")
        @Expose
        val vscConsentBox: VSCConsentBox?,
    @SerializedName("consent_box_v2")
    @Expose
    val vscConsentBoxV2: VSCConsentBoxV2?,
        @SerializedName("bottomsheet_data")
        @Expose
        val vscBottomSheetData: VSCBottomSheetData?,
    @SerializedName("bottomsheet_data_v2")
    @Expose
    val vscBottomSheetDataV2: VSCBottomSheetDataV2?,
        @SerializedName("terms_and_conditions_data")
        @Expose
        val vscTermsAndConditionsData: VSCTermsAndConditionsData?,
        @SerializedName("transaction_data")
        @Expose
        val vscTransactionData: VSCTransactionData?,
    @SerializedName("disabling_data")
    @Expose
    val vscDisablingData: VSCDisablingData?,
    @SerializedName("vsc_promotion_message")
    @Expose
    val vscPromotionMessage: String?

) : Serializable
