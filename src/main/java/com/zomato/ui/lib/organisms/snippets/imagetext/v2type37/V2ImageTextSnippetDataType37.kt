/*
 * Gson-mapped data for an image-and-text snippet, carrying title, image, optional right button,
 * click action, background and border colours and corner radius. The holder interfaces it
 * implements let shared recycler code read its action, background, layout config, image and title
 * without knowing this type. spanLayoutConfig and bgColor are the only constructor fields with no
 * @SerializedName or @Expose.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

/**
 * borderColor, cornerRadius, spanLayoutConfig and bgColor are var, so they can be changed after
 * parsing; the other fields are fixed once built.
 */
data class V2ImageTextSnippetDataType37(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("bg_color")
    @Expose
    val snippetBg: ColorData?,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData?,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), ActionHolder, BackgroundColorItem, LayoutConfigHolder, ImageHolder, TitleHolder, UniversalRvData {
    /**
     * Grid span is not computed here; it is delegated to ListUtils.getItemSpan with this item and
     * its position.
     */
    override fun getItemSpan(position: Int): Int = ListUtils.getItemSpan(this, position)
}
