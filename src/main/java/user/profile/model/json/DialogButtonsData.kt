/*
 * Gson model for left and right dialog button texts plus one shared click action, each nullable
 * and defaulting to null.
 */
package user.profile.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData

class DialogButtonsData(
    @SerializedName("left_text")
    @Expose
    val leftText: TextData? = null,
    @SerializedName("right_text")
    @Expose
    val rightText: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
)
