package com.library.zomato.ordering.db

import f.a.a.a.cart.SavedCart
import kotlinx.coroutines.runBlocking

/**
 * Blocking access to the saved cart for callers outside a coroutine.
 */
object SavedCartWrapper {
    /**
     * Waits while the saved cart is read on the IO dispatcher; null when there is no database or
     * no saved cart.
     */
    @JvmStatic
    fun getSavedCart(): SavedCart? = runBlocking { getSavedCartWithContext() }
}
