/*
 * Describes a tag that Gson reads from JSON. Text, colors, size, gradient, shimmer, alignment and
 * image come in as constructor properties with null defaults. The click action, transparency and
 * underline flag are body properties. The class is open and implements UniversalRvData and
 * ClickActionProvider.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.callbacks.ClickActionProvider
import java.io.Serializable

open class TagData(
    @SerializedName("title")
    @Expose
    var tagText: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var tagColorData: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    var tagColor: String? = null,
    @SerializedName("size")
    @Expose
    var tagSize: String? = null,

    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null,

    @SerializedName("shimmer")
    @Expose
    var shimmerData: ShimmerData? = null,

    @SerializedName("alignment")
    @Expose
    var alignment: String? = null,

    @SerializedName("image")
    @Expose
    var image: ImageData? = null,

) : UniversalRvData, Serializable, ClickActionProvider {

    /**
     * Overrides ClickActionProvider's property, and Gson fills it from the click_action key.
     */
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    /**
     * Defaults to 0.0, and Gson replaces it only when the JSON carries a transparency key.
     */
    @Expose
    @SerializedName("transparency")
    var transparency: Double? = 0.0

    var shouldUnderline: Boolean? = false
}
