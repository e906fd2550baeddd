/*
 * Builds FwOrderHistoryActivity from the intent that DeeplinkRouter.createIntent makes for the
 * single path segment "oh" with source "home". It then checks that the screen stays open, its
 * ViewPager has an adapter and the tabs layout is visible.
 */
package com.library.tonguestun.faworderingsdk.myorders

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.deeplink.DeeplinkRouter
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order history that the food-court link ".../oh" opens. */
@RunWith(RobolectricTestRunner::class)
class FwOrderHistoryScreenTest {

    @Test
    fun theHistoryLinkOpensTheOrderTabs() {
        val intent = DeeplinkRouter.createIntent(RuntimeEnvironment.getApplication(), FwOrderHistoryActivity::class.java, listOf("oh"), "home")
        val activity = Robolectric.buildActivity(FwOrderHistoryActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // The !! turns a missing view into a NullPointerException rather than an assertion
        // failure.
        assertNotNull(activity.findViewById<ViewPager>(R.id.view_pager)!!.adapter)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tabs_layout)!!.visibility)
    }
}
