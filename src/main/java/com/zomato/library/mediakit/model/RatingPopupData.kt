/*
 * Gson-mapped rating popup that extends AlertData with a list of breakdown rows, a rating snippet
 * and a bottom button, and also serves as ActionData.
 */
package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

class RatingPopupData: AlertData(), ActionData {

    /**
     * The private setter means the JSON-backed fields are filled by Gson reflection, not by
     * callers.
     */
    @Expose
    @SerializedName("items")
    var ratingDetailItems: List<RatingDetailItemData>? = null
        private set

    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null
        private set

    @Expose
    @SerializedName("bottom_button")
    var bottomButton: ButtonData? = null
        private set

    var isPositiveSelected = false
    var isNegativeSelected = false
}
