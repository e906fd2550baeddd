/*
 * Holds the JSON-mapped texts of a bottom sheet: a title, a promo subtext with its color for the
 * eligible and the ineligible case, and a height ratio.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
class BottomSheetData(
    @Expose
    @SerializedName("title") val title: String?,
    @Expose
    @SerializedName("promo_eligible_subtext") val promoEligibleSubtext: String?,
    @Expose
    @SerializedName("promo_ineligible_subtext") val promoInEligibleSubtext: String?,
    @Expose
    @SerializedName("promo_eligible_subtext_color") val promoEligibleSubtextColor: String?,
    @Expose
    @SerializedName("promo_ineligible_subtext_color") val promoEnEligibleSubtextColor: String?,
    @Expose
    @SerializedName("height_ratio") val heightRatio: Double?)
    : Serializable
