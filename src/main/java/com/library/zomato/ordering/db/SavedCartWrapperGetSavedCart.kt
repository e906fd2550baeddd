package com.library.zomato.ordering.db

import f.a.a.a.cart.SavedCart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the saved cart off the calling thread.
suspend fun getSavedCart(): SavedCart? = withContext(Dispatchers.IO) { getSavedCartWithContext() }
