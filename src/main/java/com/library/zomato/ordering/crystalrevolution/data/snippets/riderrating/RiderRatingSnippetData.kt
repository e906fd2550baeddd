/*
 * Holds the server payload for a rider rating snippet, read by Gson through the serialized names
 * and shown as a recycler item through UniversalRvData.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating

import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable, so any key may be absent; the JSON key "subtitle1" fills subtitle,
 * and only rating and resetButton are var, so those two can be replaced after parsing.
 */
data class RiderRatingSnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData?,

    @Expose
    @SerializedName("rating")
    var rating: RatingData?,

    @Expose
    @SerializedName("rate_items")
    val rateItems: List<FeedbackRateItem>?,

    @Expose
    @SerializedName("post_params")
    val postParams: String?,

    @Expose
    @SerializedName("reset_button")
    var resetButton: ButtonData?
): BaseSnippetData(), UniversalRvData, ActionHolder
