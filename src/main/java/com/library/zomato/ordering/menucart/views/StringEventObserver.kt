/*
 * Forwards each string value to the contract's trackEvent; a null value fails the non-null cast
 * and throws.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import menucart.customisation.MenuTabContract

class StringEventObserver<T>(val contract: MenuTabContract) : Observer<T> {
    override fun onChanged(data: T) {
        val updateEvent: String = data as String
        contract.trackEvent(updateEvent)
    }
}
