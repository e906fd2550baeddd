/*
 * Describes a trailing block with tab ids, colors, title, suffix icon, subtitle, background image
 * and click action, deserialized through Gson annotations. Every field is mutable, so the block
 * can be changed after parsing.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class ZTrailingBlockData(
    @SerializedName("tab_id")
    @Expose
    var tabId: List<String?>? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("title_suffix_icon")
    @Expose
    var titleSuffixIcon: IconData? = null,
    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    var bgImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    var isVisible: Boolean = false
) : BaseTrackingData(), Serializable
