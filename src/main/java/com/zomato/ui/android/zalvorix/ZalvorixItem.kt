/*
 * Describes one zalvorix bar as read by Gson. Each field takes the JSON key named in its
 * annotation, so the "second_*" keys fill the left icon action and the "first_*" keys fill the
 * right one. Two getters turn the Int flags into Booleans, and they treat only the value 1 as on.
 * Equality is written out field by field over every constructor property.
 */
package com.zomato.ui.android.zalvorix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class ZalvorixItem(

    @Expose @SerializedName("icon") val imageUrl: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val subtext: String? = null,
    @Expose @SerializedName("booking_consider_time") val bookingConsiderTime: String? = null,
    @Expose @SerializedName("zalvorix_id") val zalvorixId: String? = null,
    @Expose @SerializedName("zalvorix_status") val status: Int? = 0,
    @Expose @SerializedName("type") val persistantState: Int? = 0,

    @Expose @SerializedName("second_is_action_icon") val showLeftIconAction: Int? = 0,
    @Expose @SerializedName("second_action_text") val leftIconActionText: String? = null,
    @Expose @SerializedName("second_deeplink") val leftIconActionDeeplink: String? = null,
    @Expose @SerializedName("first_is_action_icon") val showRightIconAction: Int? = 0,
    @Expose @SerializedName("first_action_text") val rightIconActionText: String? = null,
    @Expose @SerializedName("first_deeplink") val rightIconActionDeeplink: String? = null,

    @Expose @SerializedName("tap_deeplink") val zalvorixClickDeeplink: String? = null,
    @Expose @SerializedName("lottie_url") val lottieUrl: String? = null,
    @Expose @SerializedName("zalvorix_type") val zalvorixType: String? = null,
    @Expose @SerializedName("cooldown_period") val cooldownPeriod: ZalvoRixApiDataV2.Parameters? = null,
    @Expose @SerializedName("max_show_count") val maxShowCount: ZalvoRixApiDataV2.Parameters? = null,

    @Expose @SerializedName("cta1") val cta1: ZalvoRixApiDataV2.CTAFlagData? = null,
    @Expose @SerializedName("cta2") val cta2: ZalvoRixApiDataV2.CTAFlagData? = null,
    @Expose @SerializedName("body") val body: ZalvoRixApiDataV2.CTAFlagData? = null
) : BaseTrackingData(), Serializable {

    // True only for exactly 1, so null, 0 and 2 all give false.
    val isLeftIconAction: Boolean
        get() {
            return showLeftIconAction != null && showLeftIconAction == 1
        }

    // Same rule as the left flag, read from first_is_action_icon.
    val isRightIconAction: Boolean
        get() {
            return showRightIconAction != null && showRightIconAction == 1
        }

    // Compares all 21 constructor properties with ==, so nested Parameters and CTAFlagData values
    // are judged by their own equals, and nothing inherited from BaseTrackingData is compared. The
    // data class's generated hashCode covers the same properties, which keeps the two consistent.
    override fun equals(other: Any?): Boolean {
        // The same instance skips the field checks.
        if (this === other) return true
        return if (other is ZalvorixItem) {
            // One differing field is enough to make two items unequal, for example a changed title
            // with everything else the same.
            imageUrl == other.imageUrl &&
                title == other.title &&
                subtext == other.subtext &&
                bookingConsiderTime == other.bookingConsiderTime &&
                zalvorixId == other.zalvorixId &&
                status == other.status &&
                persistantState == other.persistantState &&
                showLeftIconAction == other.showLeftIconAction &&
                leftIconActionText == other.leftIconActionText &&
                leftIconActionDeeplink == other.leftIconActionDeeplink &&
                showRightIconAction == other.showRightIconAction &&
                rightIconActionText == other.rightIconActionText &&
                rightIconActionDeeplink == other.rightIconActionDeeplink &&
                zalvorixClickDeeplink == other.zalvorixClickDeeplink &&
                lottieUrl == other.lottieUrl &&
                zalvorixType == other.zalvorixType &&
                cooldownPeriod == other.cooldownPeriod &&
                maxShowCount == other.maxShowCount &&
                cta1 == other.cta1 &&
                cta2 == other.cta2 &&
                body == other.body
        } else {
            // Null or any other type is never equal.
            false
        }
    }
}
