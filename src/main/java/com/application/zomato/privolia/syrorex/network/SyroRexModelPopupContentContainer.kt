/*
 * Holds the body of a confirmation popup: an optional image, a title and two subtitles, which Gson
 * reads from the JSON keys shown. Every field stays null when its key is absent.
 */
package com.application.zomato.privolia.syrorex.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class SyroRexModelPopupContentContainer : Serializable {
    @SerializedName("image")
    @Expose
    val image: ImageData? = null

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null
}
