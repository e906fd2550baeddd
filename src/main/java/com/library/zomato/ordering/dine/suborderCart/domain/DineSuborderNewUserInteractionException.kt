package com.library.zomato.ordering.dine.suborderCart.domain

import java.util.concurrent.CancellationException

// Signals that the user has done a new interaction which requires a new call; the refresh error handler ignores it
object DineSuborderNewUserInteractionException : CancellationException("Cancelling this call since user has done a new interaction which requires a new call")
