/*
 * Holds one lazily created, process-wide CartExecutor and its shared settings: a thread pool size,
 * an enabled flag read from the service holder, and a timeout value.
 */
package app.cart

import java.util.concurrent.ExecutorService
import navigation.photos.ServiceHolder

class CartExecutor {

    var executor: ExecutorService? = null

    companion object {
        /**
         * Upper bound on poolSize: with 8 processors the pool size is 6, and with 4 processors it
         * is 4.
         */
        val maxThreads = 6
        // Number of available processors, capped at maxThreads
        val poolSize: Int =
            if (Runtime.getRuntime().availableProcessors() < maxThreads) Runtime.getRuntime()
                .availableProcessors() else maxThreads
        /**
         * Read once, when the companion is initialized; it is false when the service holder has no
         * instance.
         */
        var enabled: Boolean =
            ServiceHolder.instance?.isEnabled() ?: false
        var cachedInstance: CartExecutor? = null

        val timeoutMs = 1200

        fun getInstance(): CartExecutor {
            return if (cachedInstance == null) {
                val instance = CartExecutor()
                CartExecutor.cachedInstance = instance
                instance
            } else cachedInstance!!
        }
    }
}
