/*
 * Action payload wrapping snippet response data read from the "data" key; null when that key is
 * absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class UpdateSnippetActionData(
    @SerializedName("data") @Expose
    val data: SnippetResponseData?
) : ActionData
