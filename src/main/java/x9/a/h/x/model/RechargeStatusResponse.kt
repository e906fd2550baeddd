/*
 * Gson model of a recharge-order reply with status, recharge_order_id and message, each of which
 * may be null.
 */
package x9.a.h.x.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargeStatusResponse(
    @field:Expose @field:SerializedName("status") val status: String?,
    @field:Expose @field:SerializedName("recharge_order_id") val rechargeOrderId: String?,
    @field:Expose @field:SerializedName("message") val message: String?
)
