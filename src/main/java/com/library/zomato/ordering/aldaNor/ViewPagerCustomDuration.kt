/*
 * Subclasses ViewPager so that page changes scroll through a SlowScroller whose duration factor
 * callers can set. Each constructor swaps out ViewPager's private scroller by reflection, reusing
 * ViewPager's own interpolator, and setScrollDurationFactor passes the factor to that replacement.
 */
package com.library.zomato.ordering.aldaNor

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import app.stories.SlowScroller

class ViewPagerCustomDuration : ViewPager {
    constructor(context: Context?) : super(context!!) {
        replaceScroller()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        replaceScroller()
    }

    /**
     * Kotlin runs this initializer before any secondary constructor body, so it does not overwrite
     * the scroller that replaceScroller assigns.
     */
    private var scroller: SlowScroller? =
        null

    private fun replaceScroller() {
        try {
            // mScroller and sInterpolator are private ViewPager fields reached by reflection;
            // sInterpolator is static, so it is read with a null receiver. Any exception leaves
            // the stock scroller in place and this field null.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            val interpolator = interpolatorField[null] as Interpolator
            scroller =
                SlowScroller(context, interpolator)
            scrollerField[this] = scroller
        } catch (e: Exception) {
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        // If replaceScroller caught an exception, scroller is still null here and the !! throws.
        scroller!!.defaultScrollFactor = scrollFactor
    }

}
