/*
 * Gson-mapped, Serializable pair of a text and a color string; either is null when its key is
 * missing from the JSON.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentsTextData(
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("color")
    @Expose
    val color: String?
) : Serializable
