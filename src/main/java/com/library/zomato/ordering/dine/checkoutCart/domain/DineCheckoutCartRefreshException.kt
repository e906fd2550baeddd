/*
 * Shared cancellation cause for an abandoned cart refresh; the refresh exception handler
 * recognises it and skips reporting.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import java.util.concurrent.CancellationException

object DineCheckoutCartRefreshException : CancellationException(
    "Cancelling this call since user has done a new interaction which requires a new call"
)
