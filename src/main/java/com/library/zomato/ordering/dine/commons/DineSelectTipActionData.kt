/*
 * Holds a tip-selection action that Gson reads from the "postback_params" and "title" keys; both
 * fields are nullable and default to null.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import java.io.Serializable

data class DineSelectTipActionData(
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("title") @Expose val title: String? = null
) : ActionData, Serializable
