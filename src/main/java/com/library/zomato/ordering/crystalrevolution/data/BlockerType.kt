/*
 * Wire values Gson matches to blocker kinds.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class BlockerType(value: String) : Serializable {
    @SerializedName("app_rating")
    @Expose
    APP_RATING("app_rating"),
    @SerializedName("alert")
    @Expose
    ALERT("alert"),
    @SerializedName("click_action")
    @Expose
    CLICK_ACTION("click_action"),
    @SerializedName("dine_bottom_sheet")
    @Expose
    BOTTOM_SHEET("dine_bottom_sheet");
}
