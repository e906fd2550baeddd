/*
 * Creates non-daemon, normal-priority threads named from a prefix and a counter kept per factory.
 * Each thread goes in the security manager's thread group when one is installed, and otherwise in
 * the creating thread's group.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val poolNumber: AtomicInteger
    private val threadNumber: AtomicInteger
    private val group: ThreadGroup
    private val namePrefix: String
    override fun newThread(r: Runnable): Thread {
        val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L)
        if (t.isDaemon) t.isDaemon = false
        if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
        return t
    }

    init {
        val s = System.getSecurityManager()
        group = if (s != null) s.getThreadGroup() else Thread.currentThread().getThreadGroup()
        poolNumber = AtomicInteger(1)
        threadNumber = AtomicInteger(1)
        // poolNumber is new for each instance, so the prefix "logs" yields the names
        // logs-1-thread-1, logs-1-thread-2, and so on.
        namePrefix = "$prefix-${poolNumber.getAndIncrement()}-thread-"
    }
}
