package com.application.zomato.ralrerio.cartPage.data.model

import java.util.concurrent.CancellationException

/**
 * Cancels an ongoing call when a new user interaction requires a new call.
 */
object FINewUserInteractionException : CancellationException(
    "Cancelling this call since user has" +
            " done a new interaction which requires a new call"
)
