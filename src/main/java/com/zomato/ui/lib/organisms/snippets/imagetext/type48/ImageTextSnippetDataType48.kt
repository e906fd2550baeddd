/*
 * Models a list item with a title, one subtitle, a left image, a left icon, an id and a click
 * action, each mapped from a JSON key through Gson. The content properties are val and cannot be
 * reassigned after construction. Only spanLayoutConfig and bgColor are var and unannotated, so
 * they are the parts assigned or changed in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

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
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * leftImage and leftIcon are separate nullable fields, so a payload may carry either, both or
 * neither of them. id comes from the "id" key and is null when that key is absent.
 */
class ImageTextSnippetDataType48(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("left_image") @Expose val leftImage: ImageData?,
    @SerializedName("left_icon") @Expose val leftIcon: IconData?,
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
): InteractiveBaseSnippetData(), UniversalRvData, SubtitledItem, ActionHolder, BackgroundColorItem, LayoutConfigHolder {
    /**
     * The span comes from ListUtils.getItemSpan for this item and the given span count.
     */
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getItemSpan(this, spanCount)
    }
}
