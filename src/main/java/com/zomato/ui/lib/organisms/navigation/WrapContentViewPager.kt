/*
 * Makes a ViewPager as tall as its tallest page instead of filling its parent. Before measuring,
 * it calls ViewPager's private populate method by reflection so the pages exist, then measures
 * each child with the padding removed. The largest height is kept in wrapHeight across passes. An
 * observer registered in setAdapter sets dataChangedFlag on adapter changes, and the next measure
 * pass then drops the kept height so the pager can shrink.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.max

open class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Tallest content height from the last measure pass, padding excluded; it is the starting
     * floor for the next pass, so the pager only grows until the data changes.
     */
    private var wrapHeight = 0

    internal var dataChangedFlag = false

    /**
     * Registered on whichever adapter is current; it only raises the flag and leaves the reset to
     * onMeasure.
     */
    private val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            dataChangedFlag = true
        }
    }

    private var populateMethod: Method? = null
    private var decorFlagField: Field? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var mode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var height:Int

        // Starting from the kept height means shorter pages keep the old size: with 300 kept and
        // pages now 200 tall, the result is still 300.
        var maxChildHeight = wrapHeight

        if(dataChangedFlag){ // invalidate the earlier available height
            dataChangedFlag = false
            wrapHeight = 0
            maxChildHeight = 0
        }

        var widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd,
            MeasureSpec.getMode(widthMeasureSpec))

        // An UNSPECIFIED parent lets children take any height; otherwise they are capped at the
        // parent's size less the vertical padding, never below 0.
        val heightSpec = if(mode!=MeasureSpec.EXACTLY && mode!=MeasureSpec.AT_MOST){
            MeasureSpec.makeMeasureSpec(0,0)
        } else {
            MeasureSpec.makeMeasureSpec(max(0, heightSize-paddingTop-paddingBottom),
                MeasureSpec.AT_MOST)
        }

        // Let the ViewPager create its pages before they are measured
        if (populateMethod == null) {
            try {
                populateMethod = ViewPager::class.java.getDeclaredMethod("populate")
                populateMethod?.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // If the lookup failed, populateMethod is null, nothing is invoked, and only the
            // children already attached get measured.
            populateMethod?.invoke(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view?.measure(widthSpec, heightSpec)

            val lp = view?.layoutParams
            val ppLp = if (lp is ViewPager.LayoutParams) lp else null

            // Reset the flag of the child's layout params through reflection
            if (decorFlagField == null) {
                try {
                    decorFlagField = ViewPager.LayoutParams::class.java.getDeclaredField("d")
                    decorFlagField?.isAccessible = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                if (decorFlagField != null) {
                    decorFlagField?.set(ppLp, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val h = view?.measuredHeight ?: 0
            if (h > maxChildHeight) {
                maxChildHeight = h
            }
        }

        maxChildHeight += paddingTop
        maxChildHeight += paddingBottom

        when(mode){
            MeasureSpec.EXACTLY -> height = heightSize
            // Clamped to the parent: children of 600 plus padding of 20 against a 500 limit give
            // 500.
            MeasureSpec.AT_MOST -> height = if(maxChildHeight>heightSize) heightSize else maxChildHeight
            MeasureSpec.UNSPECIFIED -> height = maxChildHeight
            else ->{
                height = maxChildHeight
            }
        }

        // Taken from the final height, so an EXACTLY or clamped result also becomes the floor for
        // the next pass.
        wrapHeight = max(0, height - paddingTop - paddingBottom)

        // Reports the parent's full width; only the children's spec had the horizontal padding
        // removed.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Unregistering the old adapter first stops its later changes from resetting the kept
        // height.
        getAdapter()?.unregisterDataSetObserver(dataSetObserver)
        super.setAdapter(adapter)

        adapter?.registerDataSetObserver(dataSetObserver)
    }
}
