/*
 * Models a similar image-and-text snippet row parsed by Gson. It reads its background colour
 * straight from the bg_color key, and besides the base snippet types it implements only the action
 * interface.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder

/**
 * bgColor is declared here rather than overriding an interface property, and it stays var so it
 * can be replaced after parsing. The subtitle field is filled from the subtitle1 key.
 */
data class V2ImageTextSnippetDataType29(
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData?,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder
