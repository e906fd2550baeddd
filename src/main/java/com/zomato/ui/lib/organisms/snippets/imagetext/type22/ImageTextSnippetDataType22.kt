/*
 * Holds one snippet's content read from JSON through Gson annotations: a main image, a play-button
 * flag, a title, a logo, three subtitles, a button, info text and a click action. It serves as a
 * recycler list item and an action holder, and it switches off both click and impression tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder

/**
 * Every field is nullable; only showPlayButton has a default, 0, and it is an Int rather than a
 * Boolean; clickAction overrides a member of the supertypes.
 */
data class ImageTextSnippetDataType22(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("show_play") val showPlayButton: Int? = 0,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("logo") val logoData: ImageData?,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("info") val infoData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?
) :
    InteractiveBaseSnippetData(), UniversalRvData,
    ActionHolder {
    /**
     * Returns the constant true, so this snippet always reports click tracking as disabled.
     */
    override fun disableClickTracking(): Boolean = true
    /**
     * Likewise always reports impression tracking as disabled.
     */
    override fun disableImpressionTracking(): Boolean = true
}
