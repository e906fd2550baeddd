/*
 * Texts for a disabling prompt parsed from JSON: a main text, a list of info messages and two
 * button labels.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCDisablingData(
    @SerializedName("text")
    @Expose
    val disablingText: String?,
    @SerializedName("messages")
    @Expose
    val disablingInfoMessages: List<VSCDisableInfoMessage>?,
    @SerializedName("positive_button_text")
    @Expose
    val positiveButtonText: String?,
    @SerializedName("negative_button_text")
    @Expose
    val negativeButtonText: String?
) : Serializable
