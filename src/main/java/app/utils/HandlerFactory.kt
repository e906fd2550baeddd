/*
 * Creates an asynchronous Handler for a looper: on API 28 and up through Handler.createAsync, and
 * otherwise through the hidden (Looper, Callback, boolean) constructor, reached by reflection,
 * with async set to true.
 */
package app.utils

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerFactory {
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(looper)
        } else {
            Handler::class.java.getConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        }
    }
}
