/*
 * Clears the cart items on every emitted value; a null or non-Event value throws at the cast.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import app.events.Event
import app.privolia.PrivoLiaUtils

object DefaultStateObserver : Observer<Any?> {
    override fun onChanged(it: Any?) {
        it as Event
        PrivoLiaUtils.clearFawCartItems()
    }
}
