/*
 * Plain view used as a shimmer block. On creation it reads bgColor and shimmer_corner_radius from
 * its XML attributes and applies the radius through CornerRadiusProvider's cornerRadius. It then
 * sets the background to the given color, or to the default shimmer child color when none is
 * given.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.zomato.ui.lib.R

import app.design.common.atoms.radius.CornerRadiusProvider

class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), CornerRadiusProvider {

    init {
        val typedArray: TypedArray? =
            context.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.ShimmerChildView,
                0,
                0
            )

        val defaultColor = R.color.default_shimmer_child_view_color
        // Color.WHITE (-1) marks a color that was not set
        var backGroundColor: Int = Color.WHITE

        try {
            with(typedArray) {
                // A null typed array leaves the color at WHITE and the corner radius unchanged.
                backGroundColor =
                        this?.getColor(R.styleable.ShimmerChildView_bgColor, Color.WHITE)
                                ?: Color.WHITE
                this?.getDimension(R.styleable.ShimmerChildView_shimmer_corner_radius, 0f)?.let {
                    cornerRadius = it
                }
            }
        } finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            typedArray?.recycle()
        }

        // An explicit white bgColor equals the sentinel, so it also falls back to the default
        // color.
        setBackgroundColor(
            if (backGroundColor == Color.WHITE) resources.getColor(defaultColor) else backGroundColor
        )
    }
}
