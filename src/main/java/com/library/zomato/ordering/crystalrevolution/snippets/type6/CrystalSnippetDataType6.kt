/*
 * Holds one snippet's content as Gson reads it from JSON. Each property is bound to a JSON key by
 * @SerializedName and marked @Expose. It extends BaseSnippetData and implements UniversalRvData
 * and ActionHolder, so one object serves as all three types.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null, and
 * callers must check before use. Some names differ from their keys: subtitle reads "subtitle1" and
 * subtitle_media reads "subtitle1_media". As a data class, its equals and copy cover all eleven
 * properties.
 */
data class CrystalSnippetDataType6(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
        @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
        @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
        @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
        @Expose @SerializedName("subtitle1_media") val subtitle_media: Media? = null,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("top_right_button") val topRightButton: ButtonData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("left_footer_image") val leftFooterImage: ImageData? = null) : BaseSnippetData(), UniversalRvData, ActionHolder {
}
