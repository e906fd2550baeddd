/*
 * Gson model for a menu item's details, reached through MenuItem.attributes. Every field is
 * nullable and stays null when its key is absent. The class is open, so subclasses can add fields.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import java.io.Serializable

open class MenuItemAttribute: Serializable {
    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("price")
    var price: Double? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("calories")
    var calories: String? = null

    @Expose
    @SerializedName("tags")
    var itemTags: List<TagData>? = null

    /**
     * Read from the tax key, so the JSON name and the property name differ.
     */
    @Expose
    @SerializedName("tax")
    var shouldApplyTax: Boolean? = null

    /**
     * Raw Int from veg_type. The meaning of its values is not defined here.
     */
    @Expose
    @SerializedName("veg_type")
    var vegTypeStatus: Int? = null

    @Expose
    @SerializedName("veg_tag_image")
    var vegTagImage: String? = null

    @Expose
    @SerializedName("is_veg")
    var isVeg: Boolean? = null

    @Expose
    @SerializedName("vendor_name")
    var vendorName: String? = null

    /**
     * Read from item_filter, which holds a list of plain strings.
     */
    @Expose
    @SerializedName("item_filter")
    var itemsFilter: List<String>? = null
}
