package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Same shape as VelsaRenLinkingData but keyed on mobile number fields instead of a VPA.
 */
data class WalletLinkingData(
        @SerializedName("subtitle")
        @Expose
        val subtitle: String? = null,
        @SerializedName("mobile_input_hint")
        @Expose
        val inputHint: String? = null,
        @SerializedName("mobile_regex")
        @Expose
        val regex: String? = null,
        @SerializedName("error_message")
        @Expose
        val errorMesssage: String? = null
) : ExpandableLinkingData(), Serializable
