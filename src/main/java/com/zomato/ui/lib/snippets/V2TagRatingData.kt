/*
 * Holds a tag's fields as Gson reads them from JSON: title and subtitle text for the SubtitledItem
 * contract, plus size, right icon, underline flag and background and border colours.
 */
package com.zomato.ui.lib.snippets

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class V2TagRatingData: SubtitledItem, Serializable {
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    /**
     * Size arrives as a free-form string that nothing here checks, and each field stays null when
     * its key is absent.
     */
    @SerializedName("size")
    @Expose
    var tagSize: String? = null

    @SerializedName("right_icon")
    @Expose
    var iconData: IconData? = null

    @SerializedName("show_underline")
    @Expose
    var showUnderline: Boolean? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null
}
