/*
 * Holds one button read by Gson from a JSON object: its text, type, size, color, optional prefix
 * and suffix icons, and the action to run on click. Every field is nullable, so any key the JSON
 * leaves out stays null.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Implements RestaurantSectionItem, so DeepLinkButtonListData can hold it as one of its items; as
 * a data class, its equality compares all seven fields.
 */
data class DeepLinkButtonData(
    @Expose
    @SerializedName("text")
    var text: String?,
    @Expose
    @SerializedName("type")
    var type: String?,
    @Expose
    @SerializedName("size")
    var size: String?,
    @Expose
    @SerializedName("color")
    var colorData: ColorData?,
    @Expose
    @SerializedName("suffix_icon")
    var suffixIcon: IconData?,
    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData?,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData?
) : RestaurantSectionItem
