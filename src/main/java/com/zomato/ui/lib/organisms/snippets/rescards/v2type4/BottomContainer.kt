/*
 * A Gson-mapped, Serializable model for a card's bottom container, holding image items, an
 * optional maximum count, a tail button and a click action. Every field is nullable and stays null
 * when its key is missing from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import java.io.Serializable

data class BottomContainer(
        @Expose
        @SerializedName("max_count")
        var maxCount: Int? = null,

        @Expose
        @SerializedName("tail_button")
        var tailButton : ButtonData? = null,

        @Expose
        @SerializedName("click_action")
        var clickAction: ActionItemData? = null,

        @Expose
        @SerializedName("items")
        var items : List<ImageData>? = null
): Serializable
