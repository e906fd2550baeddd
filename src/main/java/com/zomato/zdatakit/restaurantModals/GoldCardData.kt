/*
 * Open, Gson-mapped model for a card with a title, subtitle, copyable code, image and one button,
 * plus a color string for each text part and for the button background. Every field is a String
 * that defaults to empty.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson assigns fields by reflection, so the non-null Kotlin types are not checked while parsing:
 * an explicit JSON null for any key here leaves null in a field typed String.
 */
open class GoldCardData : Serializable {

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle: String = ""

    @SerializedName("share_text")
    @Expose
    var shareText: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("bg_color")
    @Expose
    var bgColor: String = ""

    @SerializedName("tap_to_copy")
    @Expose
    var tapToCopy: String = ""

    /**
     * button_type, button_title and button_link together describe the card's single button, whose
     * colors come from buttonBgColor and buttonTitleColor.
     */
    @SerializedName("button_type")
    @Expose
    var buttonType: String = ""

    @SerializedName("button_title")
    @Expose
    var buttonTitle: String = ""

    @SerializedName("button_link")
    @Expose
    var buttonLink: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("title_color")
    @Expose
    var titleColor: String = ""

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String = ""

    @SerializedName("code_color")
    @Expose
    var codeColor: String = ""

    @SerializedName("tap_to_copy_color")
    @Expose
    var tapToCopyColor: String = ""

    @SerializedName("button_bg_color")
    @Expose
    var buttonBgColor: String = ""

    @SerializedName("button_title_color")
    @Expose
    var buttonTitleColor: String = ""

}
