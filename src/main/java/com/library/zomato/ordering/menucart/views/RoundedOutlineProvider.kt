package com.library.zomato.ordering.menucart.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.utils.ResourceHelper
import com.library.zomato.ordering.R

class RoundedOutlineProvider : ViewOutlineProvider() {
    /**
     * The radius comes from sushi_spacing_base.
     */
    override fun getOutline(view: View, outline: Outline) {
        val radius: Float = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        // the rect extends below the view so only the top corners are rounded
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}
