/*
 * Gson-read model for a text snippet with a title, two subtitles, left and right icons, a
 * background colour and a click action. It extends BaseTrackingData and implements
 * UniversalRvData, BackgroundColorItem and ActionHolder, so the parsed object can be placed in a
 * recycler list as is.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem

/**
 * Being open, the class lets subclasses add fields on top of these JSON mappings.
 */
open class TextSnippetType10Data : BaseTrackingData(), UniversalRvData, BackgroundColorItem, ActionHolder {
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    /**
     * These val fields start as null and nothing in this class assigns them, so their values come
     * only from deserialization.
     */
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null

    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
}
