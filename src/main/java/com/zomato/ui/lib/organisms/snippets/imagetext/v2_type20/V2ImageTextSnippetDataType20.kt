/*
 * Carries one image-and-text snippet's data read from JSON, with a ScratchCardCopyContainer nested
 * under "bottom_container" and an OverlayContainerData under "overlay_container". The subtitle
 * comes from the key "subtitle1".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

import java.io.Serializable

data class V2ImageTextSnippetDataType20(

        @Expose @SerializedName("image") override val imageData: ImageData?,

        @Expose @SerializedName("id") val id: Int?,

        @Expose @SerializedName("title") override val titleData: TextData? = null,

        @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,

        @Expose @SerializedName("bottom_container") val copyContainer: ScratchCardCopyContainer?,

        @Expose @SerializedName("overlay_container") var overlayContainer: OverlayContainerData?,

        @Expose @SerializedName("click_action") val clickAction: ActionItemData?,

        override var spanLayoutConfig: SpanLayoutConfig?


) : BaseSnippetData(), Serializable, UniversalRvData, ActionHolder, LayoutConfigHolder, ImageHolder, SubtitledItem
