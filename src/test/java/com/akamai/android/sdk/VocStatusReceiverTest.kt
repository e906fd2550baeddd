/*
 * Checks that the manifest declares VocStatusReceiver as the only receiver for the status action,
 * and how onReceive picks a callback from the status extras. Extras are keyed by the action string
 * plus a suffix. The test expects one callback per intent, and none for an intent with another
 * action.
 */
package com.akamai.android.sdk

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VocStatusReceiverTest {

    /**
     * Overrides the three status callbacks so that each one only logs a label, with the feed count
     * for new content.
     */
    private class Recorder : VocStatusReceiver() {
        val calls = mutableListOf<String>()
        override fun onCacheSynchStart(context: Context) { calls += "start" }
        override fun onCacheSynchDone(context: Context) { calls += "done" }
        override fun onNewContentAvailable(context: Context, newFeedCount: Int) { calls += "feeds:$newFeedCount" }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Intent actions and extra keys are both built from this string.
     */
    private val action = "com.akamai.android.sdk.ACTION_VOC_STATUS"

    @Test
    fun manifestRegistersTheReceiverForTheStatusAction() {
        val found = context.packageManager.queryBroadcastReceivers(Intent(action).setPackage(context.packageName), 0)
        // Exactly one receiver, VocStatusReceiver, must answer this action within the app's
        // package.
        assertEquals(listOf(VocStatusReceiver::class.java.name), found.map { it.activityInfo.name })
    }

    @Test
    fun onlyTheFirstStatusExtraInTheChainFires() {
        val receiver = Recorder()
        // Carries both NEW_FEEDS and SYNC_DONE, yet only "done" is expected, so SYNC_DONE is
        // chosen first.
        receiver.onReceive(context, Intent(action)
            .putExtra("$action.NEW_FEEDS", 3)
            .putExtra("$action.SYNC_DONE", true))
        // NEW_FEEDS given as a String: reading it as an int falls back to its default, which gives
        // "feeds:0".
        receiver.onReceive(context, Intent(action).putExtra("$action.NEW_FEEDS", "three"))
        // A status extra on an intent with another action is expected to log nothing.
        receiver.onReceive(context, Intent("other").putExtra("$action.SYNC_START", true))
        // Three intents give two calls: "done" from the first, "feeds:0" from the second and
        // nothing from the third.
        assertEquals(listOf("done", "feeds:0"), receiver.calls)
    }
}
