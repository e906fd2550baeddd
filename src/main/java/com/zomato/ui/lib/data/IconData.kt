/*
 * Describes an icon as Gson-read data, with its look, click action, tag and accessibility text all
 * optional. The raw code is stored exactly as read and is turned into its display form only when
 * code is accessed.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.Border
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.parseHexCharacter

import app.ui.snippet.contract.ContentDescriptionHolder

import java.io.Serializable

data class IconData(
    @SerializedName("code")
    @Expose
    var _code: String? = null,
    @SerializedName("size")
    @Expose
    var size: Int? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("accessibility_text")
    @Expose
    override val contentDescription: String? = null,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    @Expose
    @SerializedName("font_size")
    var fontSize: String? = null
) : BaseTrackingData(), Serializable, ContentDescriptionHolder {
    /**
     * This is recomputed through parseHexCharacter on every read, so a change to _code shows up
     * here at once; null handling depends on that helper.
     */
    val code: String?
        get() = parseHexCharacter(_code)
}
