/*
 * Describes a restaurant rating snippet for a list: a title, two subtitles, a rating, a click
 * action and two buttons, all parsed from JSON. It is usable wherever UniversalRvData or
 * ActionHolder is expected.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.resrating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
/**
 * Only rating is a var, so it can be replaced after parsing while the other fields stay fixed.
 * clickAction overrides a supertype member, so code typed to the parent reads the same action.
 */
data class RestaurantRatingSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData?,
    @SerializedName("rating")
    @Expose
    var rating: RatingData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("reset_button")
    @Expose
    val resetButton: ButtonData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder
