/*
 * Abstract base for the PO item and PO sub-section payloads. It extends FeedbackRateableItem with
 * display and action fields that Gson reads from the JSON. Each field is a val that starts as
 * null, so it only gets a value when Gson assigns it during parsing.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

abstract class FeedbackBaseItem : FeedbackRateableItem(), Serializable {
    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

    /**
     * Journey instructions of the item
     *
     * @see JourneyConfig
     */
    @Expose
    @SerializedName("journey_config")
    val journeyConfig: JourneyConfig? = null

    /**
     * Kept as a raw string and not checked here. It is null when the JSON has no
     * "rate_items_position".
     */
    @Expose
    @SerializedName("rate_items_position")
    val rateItemsPosition: String? = null

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null
}
