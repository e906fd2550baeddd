package com.zomato.commons.perftrack

import app.perf.TraceManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppInitTrackProviderTest {

    @Test
    fun theProviderOpensTheColdStartTraceWhenTheProcessStarts() {
        RuntimeEnvironment.getApplication()
        // The trace is open from process start until the first screen stops it.
        TraceManager.stopTrace("app_cold_start")
        assertTrue(ShadowLog.getLogsForTag("FirebasePerf").any { it.msg.startsWith("trace app_cold_start ") })
    }
}
