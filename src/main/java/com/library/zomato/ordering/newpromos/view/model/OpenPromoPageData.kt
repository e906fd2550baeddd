/*
 * Carries a service type and postback parameters, read by Gson from the JSON keys service_type and
 * postback_params, as an action payload.
 */
package com.library.zomato.ordering.newpromos.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class OpenPromoPageData(
    @Expose @SerializedName("service_type") val serviceType: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : ActionData {
    /**
     * Names both fields; a field whose key was absent prints as null.
     */
    override fun toString(): String {
        return "OpenPromoPageData(serviceType=$serviceType, postbackParams=$postbackParams)"
    }
}
