/*
 * Holds the parsed fields of one image-text list item: a title, one subtitle, an image, a click
 * action and a right-side icon, each read by Gson from its annotated JSON key. The overridden
 * properties let shared list code reach the text, image and action through ImageHolder,
 * SubtitledItem and ActionHolder without knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder

/**
 * As a data class, its generated equality and copy cover only these five constructor fields.
 */
data class ImageTextSnippetDataType26(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("right_icon") val iconData: IconData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem,
    ActionHolder
