package com.application.zomato.user

import android.content.Intent
import com.application.zomato.data.User
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.expertDetail.view.ExpertStoryFragment
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.notifications.NotificationActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.user.stats.UserStatsPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStatsPageHandsTheUserToItsFragment() {
        val intent = Intent(app, UserStatsPage::class.java).putExtra("USERID", 42)
        val activity = Robolectric.buildActivity(UserStatsPage::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("UserStatFragment")!!
        assertEquals(42, fragment.requireArguments().getInt("USERID"))
    }

    @Test
    fun theExpertStoriesHandTheExtrasToTheStoryFragment() {
        val expert = com.zomato.zdatakit.userModals.UserCompact().apply { id = 7 }
        val intent = Intent(app, ExpertStoryListActivity::class.java).putExtra("user_compact", expert)
            .putExtra("expertise_subzone_id", 3).putExtra("expertise_user_id", 7)
        val activity = Robolectric.buildActivity(ExpertStoryListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(ExpertStoryFragment.TAG)!!
        assertEquals(3, fragment.requireArguments().getInt("expertise_subzone_id"))
    }

    @Test
    fun theNotificationsListStartsLoading() {
        val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "home")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.viewModel.call)
    }
}
