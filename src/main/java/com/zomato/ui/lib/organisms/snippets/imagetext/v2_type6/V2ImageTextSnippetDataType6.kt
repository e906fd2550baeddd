/*
 * Holds the parsed JSON for an image-and-text snippet with two images, a title, four subtitles and
 * a click action, mapped by Gson from the keys named in each @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Subtitle2Item
import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every property defaults to null, so on the JVM Kotlin also emits a no-argument constructor and
 * any absent JSON key stays null; image2Data, subtitle3Data and subtitle4Data override no
 * interface property, so code that sees only the interfaces cannot reach them.
 */
data class V2ImageTextSnippetDataType6(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null)
    : BaseSnippetData(), UniversalRvData, ActionHolder, ImageHolder, Subtitle2Item
