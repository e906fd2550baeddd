package com.zomato.commons.perftrack

import app.perf.TraceManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppInitTrackProviderTest {

    @Test
    fun theDeclaredProviderOpensTheColdStartTraceWhenCreated() {
        // The host creates the declared provider when its authority is first resolved.
        val uri = Uri.parse("content://com.application.zomato.appinittrackprovider")
        assertEquals("text/plain", RuntimeEnvironment.getApplication().contentResolver.getType(uri))
        // The trace stays open until the first screen stops it.
        TraceManager.stopTrace("app_cold_start")
        assertTrue(ShadowLog.getLogsForTag("FirebasePerf").any { it.msg.startsWith("trace app_cold_start ") })
    }
}
