package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/** A top-to-bottom gradient background through the given colour resources, in order. */
fun View.setGradientBackgroundFromColors(colorArray: IntArray) {
    background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        colorArray.map { ContextCompat.getColor(context, it) }.toIntArray()
    )
}
