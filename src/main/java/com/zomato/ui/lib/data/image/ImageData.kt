/*
 * Models an image mapped from JSON, where only the url is required. Optional parts are colours,
 * pixel size or aspect ratio, animation, shape type, border, overlay icon and text, expand flags,
 * leading offset, filter and scale mode. It extends BaseTrackingData and meets the click-action
 * and accessibility-text contracts through its clickAction and contentDescription properties. The
 * class and placeHolderColor are open, so subclasses can extend the class or override that colour.
 */
package com.zomato.ui.lib.data.image

import app.ui.snippet.contract.ContentDescriptionHolder
import app.ui.callbacks.ClickActionProvider
import app.ui.snippet.image.ImageFilter
import app.ui.snippet.listener.ViewportSize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

open class ImageData(
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    @Expose
    @SerializedName("height")
    val height: Int? = null,
    @Expose
    @SerializedName("width")
    val width: Int? = null,
    @Expose
    @SerializedName("bg_color_hex")
    val backgroundColorHex: String? = null,
    @Expose
    @SerializedName("animation")
    var animationData: AnimationData? = null,
    @Expose
    @SerializedName("type")
    val type: ImageType? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("accessibility_text")
    override val contentDescription: String? = null,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    @Expose
    @SerializedName("overlay_icon")
    val overlayIcon: IconData? = null,
    @Expose
    @SerializedName("overlay_text_data")
    val overlayText: TextData? = null,
    @Expose
    @SerializedName("placeholder_color")
    open val placeHolderColor: ColorData? = null,
    @Expose
    @SerializedName("should_expand")
    var shouldExpand: Boolean? = false,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,
    @Expose
    @SerializedName("leading_offset")
    val imageLeadingOffset: Int? = null,
    @Expose
    @SerializedName("filter")
    val imageFilter: ImageFilter? = null,
    @Expose
    @SerializedName("scale_mode")
    val scaleType: ScaleType? = null
) : BaseTrackingData(), Serializable, ContentDescriptionHolder, ClickActionProvider {
    // This has no JSON annotations and sits outside the primary constructor. It starts null and is
    // assigned on the object afterwards.
    var imageDimensionInterface: ViewportSize? = null
    // Builds an image from a url alone, and every other property keeps its default. For example,
    // ImageData("a") has url "a" and a null bgColor.
    constructor(text: String) : this(text, null)
}
