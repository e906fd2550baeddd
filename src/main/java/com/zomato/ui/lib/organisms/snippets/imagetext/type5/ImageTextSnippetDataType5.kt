/*
 * Backs a selectable list item showing an image, title, subtitle and tag, which also acts as a
 * checkable form field carrying an optional string value. is_selected and is_checkable come from
 * JSON but stay var, so selection can change on the parsed instance. extraData, id,
 * spanLayoutConfig and bgColor have no serialized key. As a data class it gets equals, hashCode,
 * copy and toString generated from every constructor property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.snippet.actions.Marker as ExtraData
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

data class ImageTextSnippetDataType5
/**
 * isSelected and checkable are data-class constructor properties, so changing either one changes
 * equals and hashCode. An instance held in a hash-based collection, or compared with an earlier
 * copy, will then no longer match. extraData is the Marker type imported under the alias
 * ExtraData.
 */
constructor(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean = false,
    @SerializedName("is_checkable") @Expose override var checkable: Boolean = false,
    @SerializedName("value") @Expose val value: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var extraData: ExtraData? = null,
    override var id: String? = null
) : InteractiveBaseSnippetData(), CheckableFormFieldData, ImageHolder, SubtitledItem, ActionHolder, BackgroundColorItem, LayoutConfigHolder {
    // The span is computed by ListUtils.getItemSpan from this item and spanCount.
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getItemSpan(this, spanCount)
    }
}
