/*
 * Shared auth-in-progress flag; SessionListener resets it on success or error.
 */
package app.login2

import java.util.concurrent.atomic.AtomicBoolean

object AuthGate {
    @JvmField
    var inFlight = AtomicBoolean(false)
}
