/*
 * Describes one item of a CFTDetailsData section: a title, two subtitles, a list of
 * CFTDetailsSingleItemData rows and a tooltip button, each read by Gson from its own JSON key.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

data class CFTDetailsSectionItemData(
    @Expose
    @SerializedName("title")
    var title : TextData?,
    @Expose
    @SerializedName("subtitle1")
    var subtitle1 : TextData?,
    @Expose
    @SerializedName("subtitle2")
    var subtitle2 : TextData?,
    @Expose
    @SerializedName("items")
    var cftItems : List<CFTDetailsSingleItemData>?,
    @Expose
    @SerializedName("tooltip_button")
    var toolTipText : ButtonData?,
) : RestaurantSectionItem
