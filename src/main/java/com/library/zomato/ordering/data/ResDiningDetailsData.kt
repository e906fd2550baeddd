/*
 * Holds a dining detail section read from JSON, with title, subtitle, icon, a button and a
 * top-right button, usable as a RestaurantSectionItem.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

class ResDiningDetailsData : RestaurantSectionItem {
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
        /**
         * Private setter: outside code can only read icon and both buttons, while Gson, which
         * writes fields by reflection, can still fill them.
         */
        private set

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null
        private set

    @SerializedName("top_right_button")
    @Expose
    var rightButton: ButtonData? = null
        private set
}
