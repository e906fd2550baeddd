/*
 * Builds the model for a tag chip from its background colour, text, border colour and width,
 * layout config and gradient. fromTagData accepts a TagData under either of two parameter names
 * plus many overlapping colour and size options, and merges them by fixed precedence. Explicit
 * colour resource ids override everything else for their part.
 */
package com.zomato.ui.lib.data.text

import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZTagData(
    val tagColor: ZColorData,
    val zTextData: ZTextData,
    val tagType: Int,
    val borderColor: ZColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val gradientColorData: GradientColorData? = null,
    // Border width in pixels; null keeps the tag's own.
    val borderWidth: Int? = null,
) : UniversalRvData {

    companion object {
        /**
         * Each output field takes the first non-null value among its alias arguments, left to
         * right; for example, tagType = 2 with type = 1 gives 2, and a null bgColor with
         * tagBgColor = X makes X the background default. The text type chain starts with
         * baseColor, so a non-null baseColor is used ahead of textType, and with all of them null
         * the type is 26.
         */
        fun fromTagData(
            data: TagData? = null,
            fallBackColor: Int = Int.MIN_VALUE,
            fallBackColorRes: Int = Int.MIN_VALUE,
            maxLines: Int = Int.MIN_VALUE,
            minLines: Int = Int.MIN_VALUE,
            type: Int = 0,
            borderFallBackColorRes: Int = Int.MIN_VALUE,
            baseColor: Int? = null,
            layoutConfigData: LayoutConfigData? = LayoutConfigData(),
            ellipsize: Int = Int.MIN_VALUE,
            // The names callers give the tag, its fallback colours (colour resources or theme
            // attributes) for text, background and border, and the tag and text types.
            tagData: TagData? = null,
            textColor: Int? = null,
            defaultTextColor: Int? = null,
            tagTextColor: Int? = null,
            defaultColor: Int? = null,
            bgColor: Int? = null,
            tagBgColor: Int? = null,
            colorAttr: Int? = null,
            borderColor: Int? = null,
            strokeColor: Int? = null,
            defaultBorderColor: Int? = null,
            tagType: Int? = null,
            textType: Int? = null,
            defaultSizeType: Int? = null,
            defaultSize: Int? = null,
            // Colour resources that replace the tag's own background, border and text colours,
            // and the border width in pixels.
            bgColorResId: Int? = null,
            strokeColorResId: Int? = null,
            textColorResId: Int? = null,
            strokeWidth: Int? = null,
        ): ZTagData {
            // data wins over tagData, and if both are null, the text, colour data, border and
            // gradient taken from source are all null.
            val source = data ?: tagData
            // A set textColorResId rebuilds the tag text from only its text and font, and the same
            // id heads the textColor chain. A set bgColorResId or strokeColorResId replaces the
            // whole ZColorData, ignoring source colours and fallbacks.
            return ZTagData(
                tagColor = if (bgColorResId != null) ZColorData.create(colorRes = bgColorResId) else ZColorData.create(
                    source?.tagColorData,
                    fallBackColorRes,
                    fallBackColor,
                    defaultColor = bgColor ?: tagBgColor ?: colorAttr,
                ),
                zTextData = (ZTextData.create(
                    baseColor ?: textType ?: defaultSizeType ?: defaultSize ?: 26,
                    if (textColorResId != null) source?.tagText?.let { TextData(it.text, font = it.font) } else source?.tagText,
                    minLines = minLines,
                    maxLines = maxLines,
                    ellipsize = ellipsize,
                    textColor = textColorResId ?: textColor ?: defaultTextColor ?: tagTextColor ?: defaultColor,
                )),
                tagType = tagType ?: type,
                borderColor = if (strokeColorResId != null) ZColorData.create(colorRes = strokeColorResId) else ZColorData.create(
                    source?.borderColor,
                    fallBackColorRes = borderFallBackColorRes,
                    color = borderColor ?: strokeColor ?: defaultBorderColor,
                ),
                layoutConfigData = layoutConfigData,
                gradientColorData = source?.gradientColorData,
                borderWidth = strokeWidth,
            )
        }
    }
}
