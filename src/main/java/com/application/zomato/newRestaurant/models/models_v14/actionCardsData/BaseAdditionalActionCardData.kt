/*
 * Describes the extra payload of an action card, filled by gson from the card's "data" object.
 * Each field maps one JSON key, and only gson sets the values because all setters are private. The
 * open class is the fallback parse target when the data type is neither gold nor zpay.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import app.restaurant.actioncards.AdditionalActionCard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData

open class BaseAdditionalActionCardData : AdditionalActionCard {

    @SerializedName("type")
    @Expose
    var type: String? = null
        /**
         * The private setter leaves gson's reflective field writes as the only way to fill this
         * value.
         */
        private set

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
        private set

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
        private set

    @SerializedName("image")
    @Expose
    var image: ImageData? = null
        private set

    // A missing "is_enabled" value counts as enabled
    @SerializedName("is_enabled")
    @Expose
    var isEnabled: Boolean? = true
        get() = field ?: true
        private set

    /**
     * Each constant pairs a card kind with its string, for example TYPE_TR with
     * "TABLE_RESERVATION" and TYPE_DINE with "ZOMATO_DINING".
     */
    enum class ActionCardType(val type: String) {
        TYPE_ABOUT("ABOUT"),
        TYPE_ORDER("ORDER"),
        TYPE_TAKEAWAY("TAKEAWAY"),
        TYPE_GOLD("GOLD"),
        TYPE_DEALS("DEALS"),
        TYPE_ZPAY("ZPAY"),
        TYPE_DINE("ZOMATO_DINING"),
        TYPE_TR("TABLE_RESERVATION"),
        TYPE_DAILY_MENU("DAILY_MENU"),
        TYPE_INFINITY_DINING("INFINITY_DINING")
    }
}
