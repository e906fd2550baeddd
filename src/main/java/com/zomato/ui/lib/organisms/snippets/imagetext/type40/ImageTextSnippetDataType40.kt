/*
 * Holds one image-text snippet item with an image, title, icon, border and background colours and
 * a click action. Gson fills the annotated fields from their snake_case JSON keys. The class
 * implements ActionHolder, BackgroundColorItem and LayoutConfigHolder so shared list code can
 * handle it by those roles.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Two background colours coexist. snippetBgColorData comes from bg_color, while bgColor and
 * spanLayoutConfig have no Gson annotations. isBackgroundOutlined reads is_outlined and defaults
 * to true.
 */
data class ImageTextSnippetDataType40(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("icon") val iconData: IconData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("bg_color") val snippetBgColorData: ColorData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    @Expose @SerializedName("is_outlined") var isBackgroundOutlined: Boolean? = true
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder,
    BackgroundColorItem, LayoutConfigHolder  {
    /**
     * Span calculation is delegated to ListUtils with this item and its position.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
