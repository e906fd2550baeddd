/*
 * Carries one optional flow type string, read from the JSON "type" key, as an action payload.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class SwitchFlowData(
    @Expose @SerializedName("type") val switchFlowType: String? = null
) : ActionData
