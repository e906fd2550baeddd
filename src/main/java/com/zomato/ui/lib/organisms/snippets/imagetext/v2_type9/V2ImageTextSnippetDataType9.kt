/*
 * Holds the type-9 image-text snippet data, which Gson fills from the JSON keys given in
 * @SerializedName. It carries a title, an image, a subtitle, a required button, a checkbox and
 * colours. It also has fields that only the app sets, showLoader and bgColor, plus a random id
 * made for each instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.form.FormFieldCheckBoxData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils
import java.util.UUID

/**
 * snippetBgColor is read from "bg_color", while the overridden bgColor has no annotation. They are
 * two separate fields, so neither one fills the other.
 */
data class V2ImageTextSnippetDataType9(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("button") val bottomButton: ButtonData,
    @Expose @SerializedName("checkbox") val checkBoxData: FormFieldCheckBoxData,
    @Expose @SerializedName("bg_color") var snippetBgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var showLoader: Boolean = false
) : BaseSnippetData(), ImageHolder, SubtitledItem, UniversalRvData, ActionHolder, BackgroundColorItem, LayoutConfigHolder {
    /**
     * This id is declared in the class body, not the constructor, so equals, hashCode and copy
     * ignore it, and each copy() gets a new UUID.
     */
    val snippetUniqueId = UUID.randomUUID().toString()

    override fun getItemSpan(containerSpan: Int) = ListUtils.getItemSpan(this, containerSpan)
}
