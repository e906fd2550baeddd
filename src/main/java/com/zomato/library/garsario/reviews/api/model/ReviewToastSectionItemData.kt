/*
 * Gson-mapped data for a review toast section, holding its title, subtitle, image, first button,
 * click action and background colour. It is Serializable, so it can be passed whole between
 * screens. It is also exposed as a ReviewItemData and as a BackgroundColorItem.
 */
package com.zomato.library.garsario.reviews.api.model

import app.core.common.ui.snippets.data.interfaces.BackgroundColorItem
import app.review.api.model.ReviewItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class ReviewToastSectionItemData(

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("button1")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

): Serializable, ReviewItemData, BackgroundColorItem {
    /**
     * String constants that code can compare against the parsed type value. No field enforces
     * them, so type may hold any other string or null.
     */
    companion object {
        const val TYPE_REVIEW = "review"
        const val TYPE_PHOTO = "photo"
    }

}
