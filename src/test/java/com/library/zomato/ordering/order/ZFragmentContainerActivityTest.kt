/*
 * Opens the fragment container with the BlockerFragment flag and a blocker_message extra. It looks
 * up the fragment added under the tag "BlockerFragment" and checks that the fragment holds that
 * message. The lookup runs only after setup() has taken the activity through to resumed. The
 * support_email extra is passed but not checked.
 */
package com.library.zomato.ordering.order

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZFragmentContainerActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theBlockerHandsItsMessageToTheBlockerFragment() {
        val intent = Intent(app, ZFragmentContainerActivity::class.java)
            .putExtra("BlockerFragment", true)
            .putExtra("blocker_message", "Ordering is paused")
            .putExtra("support_email", "help@localhost")
        val activity = Robolectric.buildActivity(ZFragmentContainerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("BlockerFragment") as BlockerFragment
        assertEquals("Ordering is paused", fragment.blockerMessage)
    }
}
