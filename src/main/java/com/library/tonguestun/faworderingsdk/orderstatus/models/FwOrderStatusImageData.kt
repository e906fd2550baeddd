/*
 * Describes a status image: its URL and whether it animates; animation stays false unless the JSON
 * sets it, and url stays null.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FwOrderStatusImageData : Serializable {

    @Expose
    @SerializedName("animation")
    var animation: Boolean = false

    @Expose
    @SerializedName("url")
    var url: String? = null

}
