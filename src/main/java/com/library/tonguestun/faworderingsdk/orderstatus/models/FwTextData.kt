/*
 * Holds one styled text item read from JSON: the text, an icon, a tint and a type, all nullable
 * strings; it serves as both statusText and statusSubtext in OrderStatusRenteNixAttributes.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FwTextData : Serializable {

    @Expose
    @SerializedName("icon")
    val icon: String? = null

    @Expose
    @SerializedName("text")
    val text: String? = null

    @Expose
    @SerializedName("tint")
    val tint: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

}
