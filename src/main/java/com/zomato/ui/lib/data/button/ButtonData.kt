package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * A button as the server sends it: its text, style (type, size, colors), icons and the action a
 * tap runs. isActionDisabled is 1 when the button shows but its action is off.
 */
open class ButtonData : BaseTrackingData() {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("unique_id")
    var uniqueId: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("subtext")
    var subtext: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("size")
    var size: String? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null

    @Expose
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("secondary_click_actions")
    var secondaryClickActions: List<ActionItemData>? = null

    @Expose
    @SerializedName("underline")
    var underlineData: UnderlineButtonData? = null

    @Expose
    @SerializedName("alignment")
    var buttonAlignment: ButtonAlignment? = null

    @Expose
    @SerializedName("is_action_disabled")
    var isActionDisabled: Int? = null

    @Expose
    @SerializedName("accessibility_text")
    var contentDescription: String? = null

    @Expose
    @SerializedName("font")
    var font: TextSizeData? = null

    @Expose
    @SerializedName("layout_config")
    var layoutConfig: LayoutConfigData? = null

    /**
     * A label a snippet built for this button itself (its text with an icon spanned in), kept with
     * the data so a rebind shows it again; never parsed or saved.
     */
    @Transient
    var modifiedCharsequence: CharSequence? = null
}
