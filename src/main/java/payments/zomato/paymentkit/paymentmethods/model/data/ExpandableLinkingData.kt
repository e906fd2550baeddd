/*
 * Shared base for linking payloads with description and submit_text. Gson writes these fields
 * reflectively, and the private setters make them read-only to app code.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class ExpandableLinkingData : Serializable {
    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("submit_text")
    @Expose
    var submitText: String? = null
        private set
}
