/*
 * Holds one image-and-text snippet: a title, a subtitle under the JSON key subtitle1, an image, a
 * tag and a click action, each mapped by its @SerializedName key. It also carries layout settings
 * through the spacing and layout-config holder contracts, so list code can read spacing and span
 * settings from the item itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * imagewithRoundedCorners is a nullable Boolean that defaults to true, so readers must treat null
 * as its own case. spacingConfiguration and spanLayoutConfig start as null and can be set after
 * construction. All three are constructor properties of a data class, so changing them changes
 * equals and hashCode.
 */
data class ImageTextSnippetDataType13(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData?,

    @SerializedName("image")
    @Expose
    val image: ImageData?,

    @SerializedName("tag")
    @Expose
    val tag: TagData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    var imagewithRoundedCorners: Boolean? = true,

    override var spacingConfiguration: SpacingConfiguration? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    ) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, SpacingConfigurationHolder,
    LayoutConfigHolder
