/*
 * Gson model holding an icon, a text and a color, all kept as raw strings. Any of them may be null
 * when the server omits it.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IconTextData(
    @Expose
    @SerializedName("icon")
    val icon: String? = null,

    @Expose
    @SerializedName("text")
    val text: String? = null,

    @Expose
    @SerializedName("color")
    val color: String? = null
): Serializable
