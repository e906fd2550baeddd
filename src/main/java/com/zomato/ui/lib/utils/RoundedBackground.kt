package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A new rectangle filled with the colour, its corners rounded by the radius (0: square); the
 * caller decides where it goes.
 */
fun View.createRoundedBackground(color: Int, cornerRadius: Number): GradientDrawable =
    createRoundedBackground(this, color, cornerRadius.toFloat())

fun createRoundedBackground(view: View?, color: Int, cornerRadius: Float): GradientDrawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(color)
    if (cornerRadius > 0) {
        shape.cornerRadius = cornerRadius
    }
    return shape
}
