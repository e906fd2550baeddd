/*
 * Texts for a consent box parsed by Gson: a title and two lines, all nullable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * VSCConsentBoxV2 repeats these keys and adds details_text.
 */
class VSCConsentBox(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("line1")
    @Expose
    val line1: String?,
    @SerializedName("line2")
    @Expose
    val line2: String?
) : Serializable
