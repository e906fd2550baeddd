/*
 * Reads the saved cart on the caller's dispatcher, returning null when no database is held.
 */
package com.library.zomato.ordering.db

import f.a.a.a.cart.SavedCart
import f.a.a.a.cart.SavedCartHolder

suspend fun getSavedCartWithContext(): SavedCart? = SavedCartHolder.savedCartDb?.savedCartDao()?.getSavedCart()
