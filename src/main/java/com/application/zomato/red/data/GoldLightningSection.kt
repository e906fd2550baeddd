/*
 * Gold lightning plan section whose title, subtitle, ribbon, timer, click action and footer are
 * filled by Gson from JSON. Each property is nullable, stays null when its key is missing, and has
 * a private setter.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.ClickActionData
import app.promo.data.GoldLightningTimerData

class GoldLightningSection : Sections() {

    /**
     * Property names differ from the JSON keys, for example title maps to titleText, so match
     * payloads by the SerializedName value.
     */
    @SerializedName("title")
    @Expose
    var titleText: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subTitleText: TextData? = null
        private set

    @SerializedName("ribbon")
    @Expose
    var ribbonText: TextData? = null
        private set

    @SerializedName("timer")
    @Expose
    var timerData: GoldLightningTimerData? = null
        private set

    @SerializedName("click_action")
    @Expose
    var clickAction: ClickActionData? = null
        private set

    @SerializedName("footer")
    @Expose
    var footerText: TextData? = null
        private set
}
