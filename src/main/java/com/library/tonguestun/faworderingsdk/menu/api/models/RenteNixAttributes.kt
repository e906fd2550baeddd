/*
 * Gson model for a counter's attributes in the menu response: name, image, waiting time, license
 * info, menu categories, cafe info, taxes, rating, filters, status texts and temperature-check
 * content. menuCategories leads into the MenuCategory, MenuItemsContainer and MenuItem chain.
 * Apart from openNow, every field is a nullable var that stays null when its key is absent.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.home.models.SnippetCafeData
import com.library.tonguestun.faworderingsdk.home.models.TextColorAttr
import com.library.tonguestun.faworderingsdk.viewrender.snippetLinkabletextwithimage.SnippetLinkableTextWithImageData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import app.menu.model.TaxBreakup
import java.io.Serializable

class RenteNixAttributes: Serializable {
    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("image")
    var imageUrl: String? = null

    @Expose
    @SerializedName("waiting_time")
    var waitingTime: IconTextData? = null

    @Expose
    @SerializedName("fssai_license")
    var fssaiLicense: IconTextData? = null

    /**
     * Read from food_items. Each entry is a MenuCategory holding its own nested item list.
     */
    @Expose
    @SerializedName("food_items")
    var menuCategories: List<MenuCategory>? = null

    @Expose
    @SerializedName("counter_tag")
    var counterTag: TagData? = null

    @Expose
    @SerializedName("cafe_info")
    var currentCafeInfo: SnippetCafeData? = null

    /**
     * Declared as a val, yet Gson still fills it through reflection. The class has a no-argument
     * constructor, so when open_now_flag is missing the initializer's true is kept.
     */
    @Expose
    @SerializedName("open_now_flag")
    val openNow: Boolean = true

    @Expose
    @SerializedName("taxes")
    var taxes: TaxBreakup? = null

    @Expose
    @SerializedName("serving_end")
    var servingEnd: String? = null

    @Expose
    @SerializedName("counter_serving_status")
    var counterServingStatus: TextData? = null

    @Expose
    @SerializedName("rating_obj")
    var rating: RatingData? = null

    @Expose
    @SerializedName("image_tag")
    var imageTag: TagData? = null

    @Expose
    @SerializedName("filter_info")
    var filterInfo: FilterInfo? = null

    @Expose
    @SerializedName("vendor_name")
    var vendorName: String? = null

    @Expose
    @SerializedName("counter_status_text")
    var counterStatusText: TextColorAttr? = null

    /**
     * Read from counter_temperature_check, so the JSON name and the property name differ.
     */
    @Expose
    @SerializedName("counter_temperature_check")
    var staffTemperatureCheckInfo: SnippetLinkableTextWithImageData? = null

    @Expose
    @SerializedName("counter_temperature_popup")
    var counterTemperaturePopup: CounterTemperatureInfoPopup? = null

    /**
     * Read from counter_feature_tiles. It is null when the key is missing, which is different from
     * an empty list.
     */
    @Expose
    @SerializedName("counter_feature_tiles")
    var featureTiles: List<ImageTextSnippetDataType42>? = null

}
