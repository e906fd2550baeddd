/*
 * Action payload carrying the text for a copy-to-clipboard action, read from the JSON key text.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class CopyToClipboardData(
        @Expose @SerializedName("text")
        val text: String? = null
) : ActionData
