/*
 * Holds the parsed JSON for a dish rating snippet: a title, a rating, a click action and a reset
 * button, each nullable because any key may be absent. It can sit in a universal list and also
 * exposes its click action through ActionHolder.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating

import app.ui.data.action.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DishRatingSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("rating")
    @Expose
    var rating: RatingData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("reset_button")
    @Expose
    var resetButton: ButtonData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder
