/*
 * Declares what location fragments share: abstract location status callbacks, plus an action-item
 * hook that by default reports the item as unhandled.
 */
package com.library.zomato.ordering.location.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.data.action.ActionItemData

abstract class BaseLocationFragment : Fragment() {
    abstract fun isLocationEnabled(): Boolean
    abstract fun onLocationError()
    abstract fun onLocationLoaded()

    open fun onActionItemHandled(data: ActionItemData?, isClicked: Boolean): Boolean {
        return false
    }
}
