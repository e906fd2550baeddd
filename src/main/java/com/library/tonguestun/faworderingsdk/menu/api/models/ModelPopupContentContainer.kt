/*
 * Gson model of the popup body, filled from the JSON keys named in @SerializedName. A key absent
 * from the response keeps its default of null, so readers must handle a null title and a null item
 * list.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Body of the staff temperature popup: a title and rows of left and right texts.
 */
data class ModelPopupContentContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    val items: List<Item>? = null
) : Serializable {

    /**
     * One row of the popup. Each row carries its own optional background colour, read from
     * bg_color.
     */
    data class Item(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable
}
