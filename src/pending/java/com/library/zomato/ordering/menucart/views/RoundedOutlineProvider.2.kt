package com.library.zomato.ordering.menucart.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.utils.ResourceHelper
import com.library.zomato.ordering.R

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val topRadius = ResourceHelper.getDimension2(R.dimen.sushi_spacing_base)
        // The bottom edge is pushed one radius below the view, so only the top corners show as
        // rounded and the bottom stays square.
        outline.setRoundRect(0, 0, view.width, view.height + topRadius.toInt(), topRadius)
    }
}
