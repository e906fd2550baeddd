/*
 * A Gson model for the type-4 restaurant card, with a title, two subtitles, a bottom container and
 * trailing blocks, all nullable. It is typed as both BaseSnippetData and UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * slideOutBlocks has no Gson annotations, unlike the other fields. It defaults to true.
 */
@SuppressLint("ABUnserializableClass")
data class V2RestaurantCardDataType4(

        @Expose
        @SerializedName("title")
        var title: TextData? = null,

        @Expose
        @SerializedName("subtitle1")
        var subtitle1: TextData? = null,

        @Expose
        @SerializedName("subtitle2")
        var subtitle2: TextData? = null,

        @Expose
        @SerializedName("bottom_container")
        var bottomContainer: BottomContainer? = null,

        @Expose
        @SerializedName("trailing_blocks")
        var trailingBlocks: List<ZTrailingBlockData>? = null,

        var slideOutBlocks: Boolean = true

) : BaseSnippetData(),UniversalRvData
