/*
 * Calls WatchUtils.share and checks that the chooser intent it starts wraps the shared text. It
 * then delivers the chosen-component broadcast to VideoShareReceiver twice and checks that the
 * share callback received the chosen package only once.
 */
package com.library.zomato.ordering.watch

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoShareReceiverTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theChosenAppReachesTheSharersCallbackOnce() {
        val chosen = mutableListOf<String>()
        // The callback collects each package name it is given.
        WatchUtils.share(context, "Watch this") { chosen += it }
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text sits in the chooser's wrapped intent as EXTRA_TEXT.
        assertEquals("Watch this", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        // An explicit intent to the receiver that carries the chosen component, in the form the
        // chooser reports a pick.
        val picked = Intent(context, VideoShareReceiver::class.java)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat.app", "com.chat.app.Share"))
        context.sendBroadcast(picked)
        shadowOf(Looper.getMainLooper()).idle()
        // A second, identical broadcast must not reach the callback again.
        context.sendBroadcast(picked)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the package name reaches the callback, not the class name, and only once.
        assertEquals(listOf("com.chat.app"), chosen)
    }
}
