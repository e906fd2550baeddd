/*
 * Top section of a dine payment page, built when the section deserializer meets type
 * "DINE_PAYMENT_HEADER". It holds restaurant payment and bill info, a banner, pending-user info
 * and a background color. Gson fills each one from the key named in its @SerializedName and leaves
 * it null when that key is missing.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

import java.io.Serializable

data class DinePaymentHeader(@Expose @SerializedName("type") override val type: String? = null,
                             @Expose @SerializedName("id") val id: Long? = null,
                             @Expose @SerializedName("comparison_hash") val comparisonHash: String? = null,
                             @Expose @SerializedName("res_payment_info") val resPaymentInfo: DinePaymentHeaderResPaymentInfo? = null,
                             @Expose @SerializedName("res_bill_info") val resBillInfo: DinePaymentHeaderResBillInfoItem? = null,
                             @Expose @SerializedName("banner") val banner: DinePaymentHeaderBanner? = null,
                             @Expose @SerializedName("payment_pending_user_info") val paymentPendingUserInfo: DinePaymentPaymentPendingUserInfo? = null,
                             @Expose @SerializedName("bg_color") val bgColor: ColorData? = null) : DinePageSection,
        Serializable {
    /**
     * Prints every field in declaration order. Nested values print through their own toString,
     * which DinePaymentHeaderBanner and DinePaymentHeaderResBillInfoItem each define.
     */
    override fun toString(): String {
        return "DinePaymentHeader(" +
                "type=" + type + ", " +
                "id=" + id + ", " +
                "comparisonHash=" + comparisonHash + ", " +
                "resPaymentInfo=" + resPaymentInfo + ", " +
                "resBillInfo=" + resBillInfo + ", " +
                "banner=" + banner + ", " +
                "paymentPendingUserInfo=" + paymentPendingUserInfo + ", " +
                "bgColor=" + bgColor + ")"
    }
}
