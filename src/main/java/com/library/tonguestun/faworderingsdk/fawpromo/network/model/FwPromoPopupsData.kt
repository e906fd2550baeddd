/*
 * Gson model of a promo popup. The image, title and "subtitle1" fill the ImageHolder and
 * SubtitledItem properties, "subtitle2" is an extra subtitle, and an optional button and
 * invalid-promo notice ride along.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.network.model

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FwPromoPopupsData(
    @SerializedName("image")
    @Expose
    override var imageData: ImageData?,

    @SerializedName("title")
    @Expose
    override var titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData?,

    @SerializedName("subtitle2")
    @Expose
    var secondarySubtitleData: TextData?
) : SubtitledItem, ImageHolder, Serializable {

    /**
     * With a private setter, only Gson's reflective field writes or this class can assign these
     * values, so outside code can only read them.
     */
    @SerializedName("action_button")
    @Expose
    var actionButton: ButtonData? = null
        private set


    @SerializedName("promo_invalid_notice")
    @Expose
    var promoInvalidNoticeData: FwPromoInvalidNoticeData? = null
        private set
}
