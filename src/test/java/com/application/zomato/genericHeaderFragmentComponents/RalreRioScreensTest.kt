/*
 * Checks that the intent from RalreRioHomeActivity.createIntent opens a screen whose
 * HomeListGenericHeaderFragment, tagged feed_india_fragment, sits directly in android.R.id.content
 * and is asked to show a back arrow.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RalreRioScreensTest {

    @Test
    fun theHomeFillsTheScreenWithTheGenericHeaderListShowingABackArrow() {
        // Never set up: it only gives createIntent a context.
        val host = Robolectric.buildActivity(Activity::class.java).get()
        val intent = RalreRioHomeActivity.createIntent(host, null)
        val activity = Robolectric.buildActivity(RalreRioHomeActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("feed_india_fragment")!!
        assertTrue(fragment is HomeListGenericHeaderFragment)
        assertEquals(android.R.id.content, fragment.id)
        // The flag is read as a Serializable, so it must be stored as a Boolean true.
        assertEquals(true, fragment.requireArguments().getSerializable("should_show_back_arrow"))
    }
}
