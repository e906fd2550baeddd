/*
 * Holds a smaller type 18 image-text snippet: an image, a title, one subtitle and an optional
 * click action. Each is read from the JSON key given in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.listener.ImageHolder
import app.ui.recycler.decor.ActionHolder

data class ImageTextSnippetDataType18(
    @SerializedName("image") @Expose
    override val imageData: ImageData?,
    @SerializedName("title") @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose
    override val subtitleData: TextData?,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder {

    /**
     * Returns true for every instance, with no condition, so impressions are never reported as
     * enabled for this type.
     */
    override fun disableImpressionTracking() = true

    /**
     * Also returns true unconditionally, so click tracking is switched off for this snippet type
     * as well.
     */
    override fun disableClickTracking() = true
}
