package com.application.zomato.app

import app.concurrent.BackgroundExecutors
import java.lang.reflect.Method
import org.robolectric.TestLifecycleApplication

/**
 * The app under the tests (robolectric.properties): ZomatoApp itself, which lets its start work end with each test.
 * Each time the app comes to the foreground it queues the payment token fetch on its init pool, which writes the
 * app's preferences while it builds its headers. Robolectric clears the preferences' write queue after each test: a
 * write that meets that reset never finishes, and holds `Prefs`' lock for every later test.
 */
class TestZomatoApp : ZomatoApp(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val pool = BackgroundExecutors.initExecutor
        val deadline = System.currentTimeMillis() + 30_000
        while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
    }
}
