package app.concurrent

import app.coroutines.toCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Each scope wraps one of the BackgroundExecutors pools, so work launched here is bounded by that
 * pool's thread count and queue.
 */
object CoroutineDispatchers {
    @JvmField
    val logsDispatcher: CoroutineScope =
        BackgroundExecutors.logsExecutor.asCoroutineDispatcher().toCoroutineScope()

    @JvmField
    val initDispatcher: CoroutineScope =
        BackgroundExecutors.initExecutor.asCoroutineDispatcher().toCoroutineScope()

    @JvmField
    val trackingDispatcher: CoroutineScope =
        BackgroundExecutors.trackingExecutor.asCoroutineDispatcher().toCoroutineScope()

    /** Disk and network work (the user cache) on the IO pool. */
    @JvmField
    val ioScope: CoroutineScope = Dispatchers.IO.toCoroutineScope()

    /** Work that outlives any screen (tracking, syncs), on the default pool. */
    @JvmField
    val appScope: CoroutineScope = Dispatchers.Default.toCoroutineScope()

}
