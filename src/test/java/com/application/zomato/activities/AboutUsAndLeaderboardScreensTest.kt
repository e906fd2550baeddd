/*
 * Opens the about us and leaderboard screens with setup and checks that each header shows its
 * title string; about us must also start the open source web page when its title item is tapped,
 * and the leaderboard must open its pager on the tab its index extra names.
 */
package com.application.zomato.activities

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.ui.binding2.PageHeaderBinding
import com.application.zomato.R
import com.library.zomato.ordering.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsAndLeaderboardScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aboutUsShowsItsHeaderAndOpensTheOpenSourcePage() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java, Intent(app, AboutUsActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
        // The header is read through the activity's binding, not by searching views.
        assertEquals(app.getString(R.string.about_us), activity.binding.pageHeader.titleView.text.toString())

        activity.binding.titleItem.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals(app.getString(R.string.opensource), next.getStringExtra("title"))
        // Only the open_source part is checked, not the whole address.
        assertTrue(next.getStringExtra("url")!!.contains("open_source"))
    }

    @Test
    fun theLeaderboardShowsItsHeaderAndOpensOnTheAskedTab() {
        val intent = Intent(app, ShowLeaderboard::class.java).putExtra("city_id", 4).putExtra("index", 1)
        val activity = Robolectric.buildActivity(ShowLeaderboard::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // The header layout is data bound; getBinding returns its binding, and !! fails the test
        // if the view has none.
        val header = DataBindingUtil.getBinding<PageHeaderBinding>(activity.findViewById(R.id.page_header)!!)!!
        assertEquals(app.getString(R.string.leaderboard), header.titleView.text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.leaderboard_pager)!!
        assertEquals(3, pager.adapter!!.count)
        // The index extra of 1 selects the second of the three pages.
        assertEquals(1, pager.currentItem)
    }
}
