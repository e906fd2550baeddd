/*
 * Draws an icon-font glyph inside a circle whose fill, outline, padding and text size follow
 * CircularIconData. A type code of 0 gives a filled circle with a white glyph. Any other type
 * gives an outlined circle with the glyph in the data's colour. The size code picks medium or
 * small dimensions, and anything else keeps the large defaults.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.CircularIconData
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.sizeNameToValue
import common.ui.sushi.icon.base.ZCircleIconBase
import f.j.b.f.h.a.um

class ZCircleIconView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = R.attr.circleIconTextStyle
) : ZCircleIconBase(ctx, attributeSet, defStyleAttr) {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    fun applyCircleStyle(globalFillColor: Int, globalStrokeColor: Int, globalStrokeWidth: Int) {
        // mutate keeps this view's stroke and fill changes from reaching other drawables loaded
        // from the same resource. The cast that follows requires the background to be a
        // GradientDrawable.
        background.mutate()

        (background as GradientDrawable).apply {
            setStroke(globalStrokeWidth, ColorStateList.valueOf(globalStrokeColor))
            setColor(globalFillColor)
        }
    }

    fun bindData(
        circularIconData: CircularIconData?,
        visibilityIfEmpty: Int
    ) {
        // The caller chooses how a blank or missing code is shown, for example GONE or INVISIBLE.
        visibility = if (circularIconData?.getCode().isNullOrBlank()) {
            visibilityIfEmpty
        } else {
            View.VISIBLE
        }

        text = um.J2(circularIconData?.getCode())

        // The colour falls back to the theme accent when the data has no colour or it does not
        // resolve. This colour is used as the stroke in every case.
        val color: Int = context?.getColorFromData(circularIconData?.getColor()) ?: getAccentColor(context)

        val fillColor =
            if (getButtonSizeType(circularIconData?.getType()) == 0) color
            else Color.TRANSPARENT

        val textColor =
            if (getButtonSizeType(circularIconData?.getType()) == 0) ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
            else color

        // These large values are the defaults, kept for any size code other than 1 or 2.
        var strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
        var padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large)
        var textSize = resources.getDimension(R.dimen.circular_icon_textsize_large)

        when (sizeNameToValue(circularIconData?.getSize())) {
            1 -> {
                strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_medium)
                textSize = resources.getDimension(R.dimen.circular_icon_textsize_medium)
            }

            2 -> {
                strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small)
                textSize = resources.getDimension(R.dimen.circular_icon_textsize_small)
            }
        }

        setTextColor(textColor)
        // An explicit stroke width from the data overrides the width chosen by size.
        val strokeWidthTobeUsed = circularIconData?.getExplicitStrokeWidth() ?: strokeWidth
        applyCircleStyle(fillColor, color, strokeWidthTobeUsed)

        setPadding(padding, padding, padding, padding)
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
    }
}
