/*
 * Passes a tab id and numeric offset to the contract's selection callback; toInt truncates the
 * offset, so 12.7 becomes 12.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import menucart.customisation.MenuTabContract

class TabPositionObserver<T>(val contract: MenuTabContract) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: T) {
        val (tabId, offset) = data as Pair<String, Number>
        contract.onSelectionChanged(tabId, offset.toInt())
    }
}
