/*
 * Branding texts and an image URL, all nullable, read from terms_text, powered_by_text and
 * image_url.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Held in VSCInfo under the visa_data key.
 */
class VisaData(
    @SerializedName("terms_text")
    @Expose
    val termsText: String?,
    @SerializedName("powered_by_text")
    @Expose
    val poweredByText: String?,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String?
) : Serializable
