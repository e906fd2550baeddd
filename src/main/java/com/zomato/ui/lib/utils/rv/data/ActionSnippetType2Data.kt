/*
 * Wraps one optional button, read from the JSON key "button", as snippet data.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseSnippetData

data class ActionSnippetType2Data(
    @Expose @SerializedName("button") val buttonData: ButtonData?,
) : BaseSnippetData()
