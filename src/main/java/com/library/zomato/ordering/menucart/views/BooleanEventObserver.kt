/*
 * Hides the contract's second progress indicator whenever any value arrives, whatever the boolean
 * is.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import menucart.customisation.MenuTabContract

class BooleanEventObserver<T>(val contract: MenuTabContract) : Observer<T> {
    override fun onChanged(data: T) {
        val show: Boolean? = data as Boolean?
        contract.hideProgress2()
    }
}
