/*
 * Defines three shared pools, each with named threads, a bounded queue and extra idle threads that
 * end after ten seconds.
 */
package app.concurrent

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object BackgroundExecutors {
    @JvmField
    val logsExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1,
        3,
        10L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(100),
        NamedThreadFactory("logs")
    )

    /**
     * With zero core threads, the first task still starts a thread, and a second thread starts
     * only once the 50-slot queue is full.
     */
    @JvmField
    val initExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        0,
        2,
        10L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(50),
        NamedThreadFactory("init-bg")
    )

    @JvmField
    val trackingExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1,
        2,
        10L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(100),
        NamedThreadFactory("tracking")
    )
}
