/*
 * Header for a restaurant section that holds a title, subtitle, image, right button or icon,
 * separator and disabled text. As a RestaurantSectionItem it can sit in the same lists as other
 * section items.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class ResTabsHeaderData(
    @Expose @SerializedName("title") val headerTitle: TextData? = null,
    @Expose @SerializedName("subtitle") val headerSubTitle: TextData? = null,
    val headerImage: ImageData? = null,
    @Expose @SerializedName("button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("separator") val separator: Int? = null,
    @Expose @SerializedName("disabled_string") val disabledString: String? = null,
    var headerImageStaticResource: Int? = null,
    val actionText: TextData? = null,
    val actionType: Int? = null,
    val backgroundColor: Int? = null
) : RestaurantSectionItem
