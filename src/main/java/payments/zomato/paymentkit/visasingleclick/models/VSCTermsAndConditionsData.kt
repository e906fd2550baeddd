/*
 * Title and URL of a terms and conditions link, read from the keys title and url, both nullable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCTermsAndConditionsData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("url")
    @Expose
    val termsUrl: String?
) : Serializable
