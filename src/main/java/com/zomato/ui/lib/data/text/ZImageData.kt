/*
 * Holds what an image view needs to show one image, such as URL, background colour, click action,
 * scale type, border, animation, placeholder colour and aspect ratio. fromImageData builds it from
 * a possibly null ImageData plus caller options, and getBgColor turns the background into a colour
 * int later, once a Context is at hand.
 */
package com.zomato.ui.lib.data.text

import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.Border
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.parseColorOrDefault

import app.ui.snippet.contract.ContentDescriptionHolder
import app.ui.snippet.image.ImageFilter
import app.ui.snippet.listener.ViewportSize

import java.io.Serializable

// UI-side image model, built from ImageData through fromImageData
data class ZImageData constructor(
    val url: String?,
    val bgColor: ZColorData,
    val bgColorHex: String?,
    val clickAction: ActionItemData? = null,
    val option: Int,
    val imageDimensionInterface: ViewportSize? = null,
    val scaleType: ImageView.ScaleType? = null,
    override val contentDescription: String? = null,
    val border: Border? = null,
    val animationData: AnimationData? = null,
    val placeHolderColor: ColorData? = null,
    val aspectRatio: Float? = null,
    val imageFilter: ImageFilter? = null
) : ContentDescriptionHolder, Serializable {

    companion object {
        /**
         * Fields come from data when it is present, and a null data leaves URL, action, border and
         * the like null. Option, scale type and content description always come from the
         * arguments, and the Int.MIN_VALUE colour defaults go to ZColorData.create unchanged.
         */
        fun fromImageData(
            data: ImageData? = null,
            fallBackColor: Int = Int.MIN_VALUE,
            fallBackColorRes: Int = Int.MIN_VALUE,
            option: Int = 0,
            type: ImageView.ScaleType? = null,
            cd: String? = null,
            imageDimensionInterface: ViewportSize? = null,
            imageFilter: ImageFilter? = null
        ): ZImageData {
            // imageDimensionInterface prefers data's value, so the argument is used only when data
            // is null or carries none.
            return ZImageData(
                bgColor = ZColorData.create(data?.bgColor, fallBackColor, fallBackColorRes),
                url = data?.url,
                option = option,
                clickAction = data?.clickAction,
                bgColorHex = data?.backgroundColorHex,
                scaleType = type,
                contentDescription = cd,
                imageDimensionInterface = data?.imageDimensionInterface ?: imageDimensionInterface,
                border = data?.border,
                animationData = data?.animationData,
                placeHolderColor = data?.placeHolderColor,
                aspectRatio = data?.aspectRatio,
                imageFilter = data?.imageFilter
            )
        }
    }

    /**
     * The background is chosen in this order: a non-blank hex string, then bgColor's colorData,
     * then transparent; for example, a bgColorHex of "  " is blank and falls through to bgColor.
     */
    fun getBgColor(context: Context): Int {
        return if (bgColorHex.isNullOrBlank()) {
            // With no colorData, the transparent colour resource is used instead of calling
            // bgColor.getColor.
            if (bgColor.colorData == null) ContextCompat.getColor(context, R.color.color_transparent) else bgColor.getColor(context)
        } else {
            // The theme's colorBackground attribute is handed to parseColorOrDefault as the
            // default colour for this hex string.
            parseColorOrDefault(bgColorHex, context.getColorFromAttr(android.R.attr.colorBackground))
        }
    }
}
