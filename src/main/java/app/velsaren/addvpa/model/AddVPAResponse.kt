/*
 * Gson-mapped reply to the VPA save request: a status, a message and the linked VPA, wrapped in a
 * Container whose response field holds the reply.
 */
package app.velsaren.addvpa.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.upicollect.DTO.Model.ZUPICollect

data class AddVPAResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("vpa")
    @Expose
    val velsaRen: ZUPICollect?,
) {
    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: AddVPAResponse?,
    )
}
