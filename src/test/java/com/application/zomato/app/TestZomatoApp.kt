package com.application.zomato.app

import android.app.Activity
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import app.concurrent.BackgroundExecutors
import java.lang.reflect.Method
import org.robolectric.TestLifecycleApplication

/**
 * The app under the tests (robolectric.properties): ZomatoApp itself, which lets its start work and its requests end
 * with each test. Each time the app comes to the foreground it queues the payment token fetch on its init pool, and
 * the first request of a test stores the screen size while it builds its headers (on the network client's thread):
 * both write the app's preferences. Robolectric clears the preferences' write queue after each test: a write that
 * meets that reset never finishes, and holds `Prefs`' lock for every later test. The screens that a test leaves open
 * are closed after it, so that they don't observe the app's shared data in later tests.
 */
class TestZomatoApp : ZomatoApp(), TestLifecycleApplication {
    /** The screens open now, with how far each has come: 1 created, 2 started, 3 resumed. */
    private val open = LinkedHashMap<Activity, Int>()

    override fun beforeTest(method: Method) {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { open[activity] = 1 }
            override fun onActivityStarted(activity: Activity) { open[activity] = 2 }
            override fun onActivityResumed(activity: Activity) { open[activity] = 3 }
            override fun onActivityPaused(activity: Activity) { open[activity] = 2 }
            override fun onActivityStopped(activity: Activity) { open[activity] = 1 }
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
        })
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for ((activity, stage) in open.entries.reversed()) {
            runCatching {
                if (stage == 3) instrumentation.callActivityOnPause(activity)
                if (stage >= 2) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }
        }
        open.clear()
        val pool = BackgroundExecutors.initExecutor
        val deadline = System.currentTimeMillis() + 30_000
        var quietSince = 0L
        while (System.currentTimeMillis() < deadline) {
            val busy = pool.activeCount > 0 || pool.queue.isNotEmpty() || otherThreadsIn(REQUEST_OR_WRITE)
            val now = System.currentTimeMillis()
            if (busy) quietSince = 0L else if (quietSince == 0L) quietSince = now
            // quiet twice in a row: a call that ends may hand its thread straight to a queued one
            if (quietSince != 0L && now - quietSince >= 50) break
            Thread.sleep(10)
        }
    }

    companion object {
        /** A request on its way (OkHttp's interceptor chain) or a preferences write. */
        private val REQUEST_OR_WRITE = listOf("okhttp3.internal.http.RealInterceptorChain", "android.app.SharedPreferencesImpl")

        private fun otherThreadsIn(classes: List<String>): Boolean = Thread.getAllStackTraces().any { (thread, frames) ->
            thread !== Thread.currentThread() && frames.any { frame -> classes.any { frame.className.startsWith(it) } }
        }

        /**
         * Should a write still meet the reset, its thread waits for good for the dropped write (Robolectric's apply
         * waits for the write queue); the wait ends quietly when interrupted, so a write that has waited a second
         * is let go.
         */
        init {
            Thread {
                val since = HashMap<Thread, Long>()
                while (true) {
                    Thread.sleep(200)
                    val stuck = Thread.getAllStackTraces().filter { (thread, frames) ->
                        thread.state == Thread.State.WAITING &&
                            frames.any { it.className.startsWith("android.app.QueuedWork") } &&
                            frames.any { it.className.startsWith("android.app.SharedPreferencesImpl") }
                    }.keys
                    since.keys.retainAll(stuck)
                    val now = System.currentTimeMillis()
                    for (thread in stuck) if (now - since.getOrPut(thread) { now } > 1_000) thread.interrupt()
                }
            }.apply { name = "preferences-write-watch"; isDaemon = true }.start()
        }
    }
}
