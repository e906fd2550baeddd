package com.library.zomato.ordering.menucart.views

import android.view.View

/**
 * Close click listener of [BaseMenuCustomizationFragment]; [type] 0 requests dismissal with false,
 * 1 with true.
 */
class ToggleClickListener(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Any type other than 0 or 1 throws on click.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as BaseMenuCustomizationFragment).requestDismiss(false)
            1 -> (target as BaseMenuCustomizationFragment).requestDismiss(true)
            else -> throw NullPointerException()
        }
    }
}
