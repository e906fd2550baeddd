/*
 * Holds one image-and-text snippet: a title, subtitles under the JSON keys subtitle1, subtitle2
 * and subtitle3, an image and a click action, each mapped by its @SerializedName key. It
 * implements list, action and Subtitle2Item contracts, so code typed against those reads the
 * overridden title, subtitle, subtitle2 and click-action fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.Subtitle2Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The two trailing vars carry no JSON key and start as false and null. They can change after
 * construction, and as constructor properties of a data class they still count in equals, hashCode
 * and copy.
 */
data class ImageTextSnippetDataType12(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?,

    @SerializedName("image")
    @Expose
    val image: ImageData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    var isDataForCrystal: Boolean = false,

    var markdownSubtitle3Text: CharSequence? = null

) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, Subtitle2Item {

}
