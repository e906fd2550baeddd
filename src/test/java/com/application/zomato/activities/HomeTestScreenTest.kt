/*
 * Opens the renderer test screen and checks that it stays open and that its list shows the very
 * adapter the activity holds.
 */
package com.application.zomato.activities

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The renderer test screen: one vertical list fed by one adapter. */
@RunWith(RobolectricTestRunner::class)
class HomeTestScreenTest {

    @Test
    fun theScreenShowsItsListWithItsAdapter() {
        val activity = Robolectric.buildActivity(HomeTestActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // assertSame checks identity, so an equal but separate adapter would fail.
        assertSame(activity.adapter, activity.recyclerView.adapter)
    }
}
