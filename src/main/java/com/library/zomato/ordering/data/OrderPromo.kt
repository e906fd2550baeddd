/*
 * Gson-mapped model for one order promo tile, read from JSON keys that are each bound to a field
 * by @SerializedName and marked with @Expose. It holds plain strings, styled TextData and
 * TextObject values, colors and a list of terms. Because the class has a no-argument constructor,
 * Gson calls it, so any key missing from the JSON keeps the field's default: an empty string,
 * false, an empty list or null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable
import java.util.ArrayList

/**
 * Extends BaseTrackingData and implements UniversalRvData, so one instance can be handed to list
 * adapters as a row item and still carry tracking data.
 */
class OrderPromo : BaseTrackingData(), UniversalRvData, Serializable {
    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("sub_title")
    @Expose
    var subtitle: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("promo_image")
    @Expose
    var promoImage: String = ""

    @SerializedName("offer")
    @Expose
    var offer: BaseOfferData? = null

    @SerializedName("terms")
    @Expose
    var terms: ArrayList<String>? = ArrayList()

    @SerializedName("button_title")
    @Expose
    var buttonTitle: TextObject? = null

    /**
     * Gson matches keys case-sensitively, so this field is filled only from the capitalised key
     * "Button_sub_title".
     */
    @SerializedName("Button_sub_title")
    @Expose
    var buttonSubTitle: TextObject? = null

    @SerializedName("button_bg_color")
    @Expose
    var buttonBgColor: String = ""

    @SerializedName("button_border_color")
    @Expose
    var buttonBorderColor: String = ""

    @SerializedName("code_available")
    @Expose
    var codeAvailable: Boolean? = false

    @SerializedName("title_obj")
    @Expose
    var titleObj: TextData? = null

    @SerializedName("subtitles_list")
    @Expose
    var verticalSubTitles: List<ZIconWithTextData>? = null

    /**
     * The keys "title1", "sub_title1" and "subtitle1" are distinct. The first two fill TextObject
     * fields, and the third fills the TextData field subtitle1.
     */
    @SerializedName("title1")
    @Expose
    var titleData: TextObject? = null

    @SerializedName("sub_title1")
    @Expose
    var subtitleData: TextObject? = null

    @SerializedName("header_title")
    @Expose
    var heading: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("tile_border_color")
    @Expose
    var tileBorderColor: ColorData? = null

    @SerializedName("tile_bg_color")
    @Expose
    var tileBgColor: ColorData? = null

    @SerializedName("bg_colors")
    @Expose
    var gradientColorData: List<ColorData>? = null

    @SerializedName("voucher_code")
    @Expose
    var voucherCode: String = ""
}
