package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager ignores wrap_content and fills the available height; this subclass sizes itself to its
 * tallest child when the height is not fixed by the parent.
 */
class EnhancedViewPager
@JvmOverloads
constructor(
    ctx: Context,
    set: AttributeSet? = null) : ViewPager(ctx, set){

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Check if its wrap content measure spec
        if(mode == View.MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {

            // Let the view pager lay out its children once before they are measured
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Iterate through all children and set the height to largest child
            var maxChildHeight = 0
            val numberOfChildren = childCount
            (0..numberOfChildren-1).forEach {
                val child = getChildAt(it)
                // Children are measured with no height limit, so each one reports its natural
                // height rather than being clipped to the pager's size.
                val mt = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                child.measure(widthMeasureSpec, mt)
                val measuredHeight = child.measuredHeight
                if(measuredHeight > maxChildHeight) {
                    maxChildHeight = measuredHeight
                }
            }

            // Switching to EXACTLY makes the final measure pass use the tallest child's height,
            // e.g. children of 120 and 200 px give a 200 px pager. With no children the height
            // becomes 0.
            mode = MeasureSpec.EXACTLY
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, mode)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
