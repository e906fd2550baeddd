/*
 * Extends the API-call action with an optional version string and display count read from JSON.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ApiCallActionData

class OpenStoryClickActionData(
    @Expose
    @SerializedName(value = "version")
    val version: String? = null,

    @Expose
    @SerializedName(value = "display_count")
    val displayCount: Int? = null
) : ApiCallActionData()
