/*
 * Sends any Throwable given to report straight to the crash logger.
 */
package app.bridge

import app.network2.Marker2
import com.zomato.commons.logging.ZCrashLogger

object ErrorReporter : Marker2 {
    fun report(error: Throwable) {
        ZCrashLogger.logException(error)
    }
}
