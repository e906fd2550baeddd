/*
 * Wraps payment status data under the JSON key "response"; null if missing.
 */
package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalvotroPaymentStatusResponse(
    @Expose @SerializedName("response") val response: GalvotroPaymentStatusData?
)
