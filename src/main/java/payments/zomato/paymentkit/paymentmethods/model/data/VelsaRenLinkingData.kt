/*
 * Input rules for linking by VPA: a regex, an input hint, an error message and an image, plus the
 * inherited description and submit_text. As a data class, its equals and copy cover only these
 * four constructor properties.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VelsaRenLinkingData(
        @SerializedName("vpa_regex")
        @Expose
        val regex: String? = null,
        @SerializedName("description_image")
        @Expose
        val descriptionImage: String? = null,
        @SerializedName("error_message")
        @Expose
        val errorMessage: String? = null,
        @SerializedName("vpa_input_hint")
        @Expose
        val inputHint: String? = null
) : ExpandableLinkingData(), Serializable
