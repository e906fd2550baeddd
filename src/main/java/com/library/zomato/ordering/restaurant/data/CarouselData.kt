/*
 * Models a carousel section: a photo category, a list of typed carousel entries, an optional brand
 * logo, two corner buttons, and feature grid items read from the "res_features" key. Every field
 * is nullable and stays null when its key is absent.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.button.ButtonData

class CarouselData : RestaurantSectionItem {
    @Expose
    @SerializedName("photo_category")
    val photoCategory: String? = null

    @Expose
    @SerializedName("items")
    val items: List<CarouselEntity>? = null

    @Expose
    @SerializedName("brand")
    val brandLogo: BrandLogoItemData? = null

    @Expose
    @SerializedName("bottom_left_button")
    val bottomLeftButton: ButtonData? = null

    @Expose
    @SerializedName("bottom_right_button")
    val bottomRightButton: ButtonData? = null

    @Expose
    @SerializedName("res_features")
    val featureCarousel: List<DeepLinkGridDataModel>? = null
}
