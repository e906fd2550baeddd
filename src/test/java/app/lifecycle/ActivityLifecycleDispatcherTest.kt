/*
 * Checks that the dispatcher forwards each lifecycle call to whichever listener is set at that
 * moment. Swapping the listener between calls leaves earlier events with the earlier listener. The
 * listener is held on a shared object, so @After sets it back to null to keep other tests from
 * inheriting it.
 */
package app.lifecycle

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleDispatcherTest {

    /**
     * Logs each event name in order; calls it does not override are not recorded.
     */
    private class Recorder : ActivityLifecycleListener {
        val events = mutableListOf<String>()
        override fun onCreate(activity: Activity) { events += "create" }
        override fun onStart(activity: Activity) { events += "start" }
        override fun onResume(activity: Activity) { events += "resume" }
        override fun onPause(activity: Activity) { events += "pause" }
    }

    @After
    fun clear() {
        // Clears the shared listener even when a test fails.
        ActivityLifecycleDispatcher.listener = null
    }

    @Test
    fun forwardsToTheLatestListenerOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = Recorder()
        val second = Recorder()
        ActivityLifecycleDispatcher.listener = first
        ActivityLifecycleDispatcher.onCreate(activity)
        // Events sent after this swap must reach only the second recorder; the first keeps just
        // "create".
        ActivityLifecycleDispatcher.listener = second
        ActivityLifecycleDispatcher.onStart(activity)
        ActivityLifecycleDispatcher.onResume(activity)
        ActivityLifecycleDispatcher.onPause(activity)
        assertEquals(listOf("create"), first.events)
        assertEquals(listOf("start", "resume", "pause"), second.events)
    }
}
