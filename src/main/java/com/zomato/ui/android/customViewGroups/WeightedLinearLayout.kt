/*
 * Sets weight 1 on the params of children added through addView or addViewInLayout, so they share
 * leftover space evenly; params that are not LinearLayout.LayoutParams are left as they are.
 */
package com.zomato.ui.android.customViewGroups

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A LinearLayout implementation which internally sets the view.weight = 1 to the child views
 */
class WeightedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        (params as? LayoutParams)?.weight = 1f
    }

    public override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean): Boolean {
        val addInLayout = super.addViewInLayout(child, index, params, preventRequestLayout)
        // Weight is set only when the parent accepted the child; a false result leaves the params
        // untouched.
        if (addInLayout) {
            (params as? LayoutParams)?.weight = 1f
        }
        return addInLayout
    }
}
