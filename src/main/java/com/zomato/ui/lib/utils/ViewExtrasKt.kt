package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData

// The text data shown on the view within the data's line limit (setZTextData applies maxLines and
// its ellipsize); the view is gone when the data has no text.
fun ZTextView?.setTextWithMaxLinesDefault(
    data: ZTextData?,
    emptyVisibility: Int = View.GONE,
) = setZTextData(this, data, emptyVisibility)

// The view's outline rounded by cornerRadius (pixels) and inset by insetPx on every side
fun View?.setRoundOutlineWithInset(
    cornerRadius: Int,
    insetPx: Int,
) = setRoundOutlineWithInset(this, cornerRadius.toFloat(), insetPx)

// A rectangle of bgColor with rounded corners and a stroke, drawn as the view's background
fun View.setShapeBackgroundDefault(
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
) = setShapeBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth)
