package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/**
 * Observer shared by two refresh sources; [kind] tells which one it was created for.
 */
class MenuFragmentRefreshCallback<T>(
    private val kind: Int,
    private val fragment: Any,
) : Observer<T> {
    /**
     * Both known kinds refresh the menu view model; a null view model makes it a no-op, and any
     * other kind throws.
     */
    override fun onChanged(it: T) {
        when (kind) {
            0 -> (fragment as MenuFragment).menuViewModel?.refresh()
            1 -> (fragment as MenuFragment).menuViewModel?.refresh()
            else -> throw NullPointerException()
        }
    }
}
