/*
 * Shimmer container built on the shimmerlayout ShimmerLayout. On creation it inflates the layout
 * named by the shimmer_layout_id attribute and sets the gradient and mask widths. It then starts
 * the animation, sets a duration of 700, and applies the theme background color and a zero angle.
 * setShimmerData can later replace the duration and color, and it removes that background.
 * startShimmer and stopShimmer only forward to the base class.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ShimmerData
import com.zomato.ui.lib.utils.getColorFromDataWithTransparency

import io.supercharge.shimmerlayout.ShimmerLayout as ShimmerControl
import app.ui.theme.ThemeAttributeUtils

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerControl(context, attrs, defStyleAttr) {

    var layoutView: View? = null
    
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, 
            R.styleable.ShimmerLayout, 0, 0)
        var layoutId = 0
        try {
            layoutId = typedArray.getResourceId(R.styleable.ShimmerLayout_shimmer_layout_id, 0)
        } finally {
            typedArray.recycle()
            setShimmerLayout(layoutId)
        }
        
        setGradientCenterColorWidth(0.1f)
        setMaskWidth(0.5f)
        startShimmerAnimation()
        setShimmerAnimationDuration(700)
        
        setBackgroundColor(ThemeAttributeUtils.getThemeColor(context, android.R.attr.colorBackground))
        setShimmerAngle(0)
    }

    fun setShimmerData(shimmerData: ShimmerData){
        // Only a non-null duration replaces the current one.
        shimmerData.duration?.let { setShimmerAnimationDuration(it.toInt()) }
        // Clearing the background drops the theme color applied in init.
        background = null
        val color = context.getColorFromDataWithTransparency(shimmerData.color)
        // A color that cannot be resolved keeps the existing shimmer color.
        if (color != null) {
            setShimmerColor(color)
        }
    }

    fun startShimmer() = startShimmerAnimation()

    fun stopShimmer() = stopShimmerAnimation()

    // The inflated layout is tagged with its id so the same layout is not inflated twice
    fun setShimmerLayout(resId: Int) {
        // With no layout yet the tag defaults to 0, so a resId of 0 returns here as if already
        // shown.
        val newTag = layoutView?.tag ?: 0
        if (newTag == resId) return
        removeAllViews()
        // Inflating with this view as root but without attaching gives the child matching layout
        // params, and addView attaches it once.
        layoutView = LayoutInflater.from(context).inflate(resId, this, false).apply {
            tag = resId
        }

        addView(layoutView)
    }
}
