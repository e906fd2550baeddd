/*
 * Gson model of a touchpoint reply: a status string and the touchpoint data, both nullable.
 */
package app.touchpoint.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData

class TouchPointResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("touchpoint_data") val touchPointData: TouchPointData?
)
