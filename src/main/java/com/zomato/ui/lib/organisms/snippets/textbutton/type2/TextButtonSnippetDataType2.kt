/*
 * A Gson-mapped, Serializable-free list item for a text-button snippet, holding a title, a
 * subtitle, a button, text under the button, an icon and ExtraData, each nullable and null by
 * default. It inherits tracking fields from BaseTrackingData, and titleData and subtitleData
 * override members of its interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The JSON key button_subtitle fills priceData, and extra_data is parsed into ExtraData's type and
 * count.
 */
data class TextButtonSnippetDataType2(

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("button_subtitle")
        @Expose
        val priceData: TextData? = null,

        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,

        @SerializedName("icon")
        @Expose
        val iconData: IconData? = null,

        @SerializedName("extra_data")
        @Expose
        val extraData: ExtraData? = null


) : BaseTrackingData(), UniversalRvData,
    SubtitledItem
