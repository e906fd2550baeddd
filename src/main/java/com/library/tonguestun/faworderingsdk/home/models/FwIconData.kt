/*
 * Icon model carrying a colour, an icon code, a deep link and text, read from colour, code,
 * deeplink and text keys; every field defaults to null.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class FwIconData(
    @SerializedName("colour")
    @Expose
    val colour: ColorData? = null,

    @SerializedName("code")
    @Expose
    val code: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    @SerializedName("text")
    @Expose
    val text: String? = null
): Serializable
