/*
 * Builds a GradientDrawable from serialized colors, plus a corner radius and stroke settings that
 * are set in code rather than read from JSON. A missing or empty list yields null, one color gives
 * a solid fill, and two or more give a gradient; any color that cannot be resolved falls back to
 * white.
 */
package com.zomato.ui.lib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.getColorFromData

import java.io.Serializable

data class GradientColorData(
    @Expose
    @SerializedName("colors")
    val colors: List<ColorData>? = null,
    var cornerRadius: Float = 0f,
    var strokeColor: ZColorData? = null,
    var strokeWidth: Int? = null
) : Serializable {

    fun getLinearGradientColorDrawable(
        context: Context,
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
        orientation: GradientDrawable.Orientation =
            GradientDrawable.Orientation.LEFT_RIGHT,
        shape: Int = GradientDrawable.RECTANGLE
    ): GradientDrawable? {
        // With no colors the method returns null instead of a blank shape.
        val nonNullColorList = colors ?: return null
        if (nonNullColorList.isEmpty()) return null
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape
        // A radius of zero or less keeps the drawable's square corners.
        if (cornerRadius > 0) {
            gradientDrawable.cornerRadius = cornerRadius
        }
        // The stroke is drawn only when the stroke color resolves and a width is set.
        strokeColor?.getColor(context)?.let { strokeColor ->
            strokeWidth?.let {
                gradientDrawable.setStroke(it, strokeColor)
            }
        }

        // A single color, for example [red], becomes a solid fill, so gradientType and orientation
        // are ignored.
        if (nonNullColorList.size < 2) {
            val soleBackgroundColor =
                getColorFromData(context, nonNullColorList[0])
                    ?: context.resources.getColor(R.color.sushi_white)
            gradientDrawable.setColor(soleBackgroundColor)
            return gradientDrawable
        }

        val colorsArray = IntArray(colors.size)
        // Each index matches its source color, so [red, blue] gives a two-entry array.
        colors.withIndex().forEach {
            colorsArray[it.index] =
                getColorFromData(context, it.value)
                    ?: context.resources.getColor(R.color.sushi_white)
        }

        gradientDrawable.gradientType = gradientType
        gradientDrawable.orientation = orientation
        gradientDrawable.colors = colorsArray
        return gradientDrawable
    }
}
