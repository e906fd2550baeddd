package com.library.zomato.ordering.menucart.views

import android.view.View

/**
 * Click listener of [BaseMenuCustomizationFragment]; [type] 0 passes false, 1 passes true.
 */
class ToggleClickListener(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Any type other than 0 or 1 throws on click.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as BaseMenuCustomizationFragment).onToggleClick(false)
            1 -> (target as BaseMenuCustomizationFragment).onToggleClick(true)
            else -> throw NullPointerException()
        }
    }
}
