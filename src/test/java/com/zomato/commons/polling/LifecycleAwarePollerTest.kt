/*
 * Runs a poller whose doWork answers from a fixed queue and keeps going only while the answer is
 * pending. The test pumps the main looper until the callback has been told and polling has
 * stopped. It then checks that three polls ran and that the callback heard just the final answer,
 * once.
 */
package com.zomato.commons.polling

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleAwarePollerTest {

    /** A payment status poll: "pending" twice, then "paid". */
    private class StatusPoller : LifecycleAwarePoller<String>() {
        /**
         * removeFirst throws on an empty queue, so a fourth poll would fail rather than return a
         * value.
         */
        val answers = ArrayDeque(listOf("pending", "pending", "paid"))
        var polls = 0
        override suspend fun doWork(): String? { polls++; return answers.removeFirst() }
        /**
         * A fixed 10 ms wait between polls keeps the run short.
         */
        override fun nextIntervalDelayInMillis(result: String?): Long? = 10L
        /**
         * Traced: pending continues, pending continues, paid stops, so polls ends at 3.
         */
        override fun shouldContinuePolling(result: String?): Boolean = result == "pending"
    }

    @Test
    fun theCallbackHearsOnceWithTheAnswerThatEndedThePolling() {
        val reports = mutableListOf<Any?>()
        val poller = StatusPoller()
        poller.explicitStart(callback = object : LifecycleAwarePoller.PollingCallback {
            override fun onPollResponse(result: Any?) { reports.add(result) }
            override fun onPollFailure(e: Exception?) { reports.add(e) }
        })
        // Ten-second limit, so a poller that never stops cannot hang the test.
        val end = System.currentTimeMillis() + 10_000
        // Loops while no report has come or the poller is still running. Idling delivers work
        // posted to the main thread, and the sleep gives the polling work time between passes.
        while ((reports.isEmpty() || poller.isPolling) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle delivers anything still queued, so a second report would show up in the
        // check below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, poller.polls)
        // The two pending answers are never reported; only paid is, exactly once.
        assertEquals(listOf<Any?>("paid"), reports)
        assertTrue(!poller.isPolling)
    }
}
