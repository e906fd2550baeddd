/*
 * Describes one image-text snippet as Gson reads it from JSON. Each @SerializedName gives the JSON
 * key, and @Expose marks the field for Gson's expose-only mode. The image, title, subtitle and
 * multi-tag properties override members of the holder interfaces, so generic list code can read
 * them without knowing this class. The bottom strip is nested as its own data class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import app.rescard.data.HasMultiTagData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property except multiTagData defaults to null, so Kotlin callers must pass multiTagData.
 * Any JSON key that is absent leaves its field null.
 */
data class V2ImageTextSnippetDataType16(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("multi_tag") @Expose override val multiTagData: MultiTagData?,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : BaseSnippetData(), Serializable, UniversalRvData, ActionHolder,
    SubtitledItem, ImageHolder,
    HasMultiTagData {

    /**
     * Prints the same six constructor properties the data class would print. A property added to
     * the constructor must be added here too, or logs will leave it out.
     */
    override fun toString(): String =
        "V2ImageTextSnippetDataType16(imageData=$imageData, titleData=$titleData, " +
                "subtitleData=$subtitleData, multiTagData=$multiTagData, " +
                "bottomContainer=$bottomContainer, actionItemData=$actionItemData)"
}
