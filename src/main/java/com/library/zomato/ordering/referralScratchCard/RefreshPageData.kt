/*
 * Gson-mapped payload that pairs a page key with the API call action for that page.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Both fields are nullable and default to null, so missing JSON keys leave them unset.
 */
data class RefreshPageData(
    @Expose @SerializedName("page") val page: String? = null,
    @Expose @SerializedName("data") val data: ApiCallActionData? = null
) : Serializable
