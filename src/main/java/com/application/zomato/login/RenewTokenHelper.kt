package com.application.zomato.login

/**
 * Holds retry state shared by every renew attempt.
 */
object RenewTokenHelper {
    class RenewTokenException(message: String?, cause: Throwable?) : Exception(message, cause)

    // Failed renew attempts so far; reset once an attempt completes
    var retryCount = 0

}
