/*
 * Pairs an optional title with an optional icon, which Gson reads from the title and icon keys and
 * leaves null when absent.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class ZIconWithTextData(
        @Expose
        @SerializedName("title")
        var title: TextData? = null,
        @Expose
        @SerializedName("icon")
        val iconData: IconData? = null
) : Serializable
