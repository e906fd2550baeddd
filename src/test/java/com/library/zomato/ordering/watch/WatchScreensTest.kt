package com.library.zomato.ordering.watch

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatchScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theShowPageLoadsTheShowOfItsLinkAndClosesOnItsCloseButton() {
        val params = hashMapOf("show_id" to "3")
        val activity = Robolectric.buildActivity(TvShowDetailActivity::class.java, TvShowDetailActivity.buildIntent(app, params))
            .setup().get()
        assertEquals(params, activity.viewModel!!.repository.queryParams)

        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
