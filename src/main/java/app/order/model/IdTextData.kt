/*
 * Feedback request body mapped by Gson to the JSON keys id and text.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IdTextData(
    @SerializedName("id")
    @Expose val id: String? = null,

    @SerializedName("text")
    @Expose val text: String? = null
)
