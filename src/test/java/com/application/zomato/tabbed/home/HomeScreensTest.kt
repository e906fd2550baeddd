/*
 * Builds home as it is started for a stored user, then checks that it stays open and that its tabs
 * pager shows the activity's own pager adapter.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home, as the start opens it once a user is stored. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeOpensWithItsTabsPager() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).commit()
        val intent = Intent(app, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertFalse(home.isFinishing)
        // assertSame checks identity: the pager holds the very adapter that home keeps, not an
        // equal copy.
        assertSame(home.pagerAdapter, home.binding.tabsViewPager.adapter)
    }
}
