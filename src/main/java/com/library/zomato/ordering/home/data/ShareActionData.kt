package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

/**
 * Action that shares a text, with an optional url appended to it. Either may be null.
 */
data class ShareActionData(
        @Expose @SerializedName("text")
        val text: String? = null,
        @Expose @SerializedName("url")
        val url: String? = null
) : ActionData
