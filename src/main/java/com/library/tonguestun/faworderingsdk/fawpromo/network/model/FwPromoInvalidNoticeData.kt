/*
 * Gson model for an invalid-promo notice. It maps the JSON keys "title" and "description" onto the
 * SubtitledItem title and subtitle properties.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.network.model

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FwPromoInvalidNoticeData(
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("description")
    @Expose
    override var subtitleData: TextData?

) : SubtitledItem, Serializable
