/*
 * Describes a compact snippet with an image, a title, a subtitle and a click action, all read by
 * Gson from their JSON keys. It exposes these values through holder interfaces for shared list
 * code. Both click and impression tracking are turned off unconditionally.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder

/**
 * Has no default values, so each field is set to null when its key is absent from the JSON.
 */
data class ImageTextSnippetDataType21(
    @Expose @SerializedName("image")
    override val imageData: ImageData?,
    @Expose @SerializedName("title")
    override val titleData: TextData?,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ImageHolder,
    SubtitledItem,
    ActionHolder {
    /**
     * Returns true for every instance, which opts this snippet out of click tracking.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Returns true for every instance, which opts this snippet out of impression tracking.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }
}
