/*
 * Opens each profile-related screen with Robolectric from an intent built by hand, or from the
 * screen's own createIntent or start, and checks what it hosts. Most tests pass in the extras the
 * screen reads, run setup(), confirm the screen is not finishing, and then inspect a fragment
 * found by tag, a binding field, an adapter or a view. One test also checks that a screen finishes
 * itself when extras are missing, and one checks that a back press on an empty search finishes the
 * screen. The expert-story rebuild test is the only one here with a ServedApi: it waits for the
 * first request, recreates the activity, and counts the story lists left in the container.
 */
package com.application.zomato.user

import android.content.Intent
import com.application.zomato.data.User
import com.application.zomato.gallery.ZPhotoCommentsLikes
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity
import com.application.zomato.settings.account.activities.AccountSettingsActivity
import com.application.zomato.settings.account.fragments.AccountSettingsFragment
import com.application.zomato.settings.account.changePassword.activities.ChangePasswordActivity
import com.application.zomato.talnorio.TalnoRioActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.expertDetail.view.ExpertStoryFragment
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UserCompact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile screens: editing, the profile page, its follow lists, bookmarks, settings and photo pages. */
@RunWith(RobolectricTestRunner::class)
class UserProfileScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun editProfileShowsTheUsersName() {
        // The name set on the User is the one the edit screen must put into its username field.
        val user = User().apply { setName("Asha") }
        // createIntent returns a nullable Intent; the !! makes the test fail at once if none is
        // built for this user.
        val intent = EditProfileActivity.createIntent(app, user)!!
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Asha", activity.binding.inputFieldUsername.text)
    }

    @Test
    fun userProfileHostsTheProfileOfTheUser() {
        // The USERID extra 7 is what the activity exposes as userId, and the profile content is
        // expected under the fragment tag ProfileFragment.
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("source", "DeepLinkRouter").putExtra("USERID", 7)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(7, activity.userId)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ProfileFragment"))
    }

    @Test
    fun followListsShowFollowersAndFollowingTabs() {
        // The followers and following counts are 3 and 4, and initial_selected_state 1 asks for
        // the second of the two tabs.
        val intent = Intent(app, UserFollowActivity::class.java).putExtra("USERID", 7).putExtra("user_name", "Asha")
            .putExtra("followers_count", 3).putExtra("following_count", 4).putExtra("initial_selected_state", 1)
        val activity = Robolectric.buildActivity(UserFollowActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val pager = activity.binding.viewPager
        // Two pages (followers and following), with the current item equal to the
        // initial_selected_state extra.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun foodiesToFollowHostsTheListAndFinishesWithoutExtras() {
        val intent = Intent(app, FoodiesFollowActivity::class.java).putExtra("type", 1).putExtra("USERID", 7)
        val activity = Robolectric.buildActivity(FoodiesFollowActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(UserFollowFragment.TAG))

        // A second instance with no extras at all must finish during setup, showing that type and
        // USERID are required.
        val bare = Robolectric.buildActivity(FoodiesFollowActivity::class.java, Intent(app, FoodiesFollowActivity::class.java)).setup().get()
        assertTrue(bare.isFinishing)
    }

    @Test
    fun bookmarksOpenAndCloseOnBack() {
        val activity = Robolectric.buildActivity(NitroBookmarksActivity::class.java, Intent(app, NitroBookmarksActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
        // findViewById is given an explicit View type and !! so the test fails clearly if the back
        // icon is missing from the layout.
        activity.findViewById<android.view.View>(com.application.zomato.R.id.back_icon)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun findFriendsListsItsHeadersAndLoadsSuggestions() {
        val activity = Robolectric.buildActivity(NitroFindFriendsActivity::class.java, Intent(app, NitroFindFriendsActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
        // page header, search header, search row, suggestions header, then the loader row
        assertEquals(5, activity.adapter.offset)
        // The overlay type is accepted as either 1 or 2 rather than as one exact value.
        assertTrue(activity.adapter.overlayData.overlayType in 1..2)
    }

    @Test
    fun restaurantPickerLeavesOnBackWithAnEmptySearch() {
        // The picker is opened for the photos target through its own createIntent, with no search
        // text typed.
        val intent = TalnoRioActivity.createIntent(app, TalnoRioActivity.Target.TARGET_PHOTOS)
        val activity = Robolectric.buildActivity(TalnoRioActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.binding.searchEditText)
        // back on an empty search leaves the picker
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountSettingsListTheirItems() {
        val intent = Intent(app, AccountSettingsActivity::class.java).putExtra("LOGIN_TYPE", "email")
        val activity = Robolectric.buildActivity(AccountSettingsActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // single() fails if there are no AccountSettingsFragment instances or more than one.
        val fragment = activity.supportFragmentManager.fragments.single { it is AccountSettingsFragment }
        // the header, change email and delete account
        assertEquals(3, fragment.requireArguments().getParcelableArrayList<android.os.Parcelable>("UI_DATA")!!.size)
    }

    @Test
    fun changePasswordIsTitledForAnEmailLogin() {
        // With an email login, the screen's title is the change_password string.
        val intent = Intent(app, ChangePasswordActivity::class.java).putExtra("LOGIN_TYPE", "email")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(com.application.zomato.R.string.change_password), activity.screenTitle)
        assertNotNull(activity.passwordViews)
    }

    @Test
    fun coverPhotosHostTheirFragment() {
        // This activity is only built, not set up; it serves as the context from which
        // CoverPhotoActivity.start fires its intent.
        val profile = Robolectric.buildActivity(UserFollowActivity::class.java).get()
        CoverPhotoActivity.start(profile)
        // The intent that start() fired is read back from the shadow and used to open the cover
        // screen.
        val intent = shadowOf(profile).nextStartedActivity
        val activity = Robolectric.buildActivity(CoverPhotoActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("CoverPhotoFragment"))
    }

    @Test
    fun expertStoriesHostTheirFragmentWithTheExtras() {
        // The expert's id 7 matches the expertise_user_id extra; the fragment's arguments must
        // carry that value through.
        val expert = UserCompact().apply { id = 7 }
        val intent = Intent(app, ExpertStoryListActivity::class.java).putExtra("user_compact", expert)
            .putExtra("expertise_subzone_id", 5).putExtra("expertise_user_id", 7)
        val activity = Robolectric.buildActivity(ExpertStoryListActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val fragment = activity.supportFragmentManager.findFragmentByTag(ExpertStoryFragment.TAG)!!
        assertEquals(7, fragment.requireArguments().getInt("expertise_user_id"))
    }

    @Test
    fun expertStoriesShowOneListAfterTheScreenIsRebuilt() {
        val expert = UserCompact().apply { id = 7 }
        val intent = Intent(app, ExpertStoryListActivity::class.java).putExtra("user_compact", expert)
            .putExtra("expertise_subzone_id", 5).putExtra("expertise_user_id", 7)
        // An empty map means no answers are configured; the server is used only to see that the
        // screen has sent a request.
        val api = com.application.zomato.ServedApi(emptyMap())
        val controller = Robolectric.buildActivity(ExpertStoryListActivity::class.java, intent).setup()
        try {
            // The first page's answer is handled before the device is turned.
            api.waitFor { api.requests.takeIf { it.isNotEmpty() } }
            // Ten rounds of a 50 ms sleep and a main-looper idle give a background reply about
            // half a second to reach the main thread and be handled.
            repeat(10) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle() }
            // The device is turned: the screen is built again from its saved state.
            val activity = controller.recreate().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val container = activity.findViewById<android.view.ViewGroup>(com.application.zomato.R.id.container)!!
            // Only story fragments whose view sits directly in the container are counted; a
            // restored fragment plus a newly added one would make this 2.
            val stories = activity.supportFragmentManager.fragments.filter { it is ExpertStoryFragment && it.view?.parent === container }
            assertEquals("story lists shown in the container", 1, stories.size)
            assertEquals(1, container.childCount)
        } finally {
            // The finally block closes the screen and the server even when an assertion above
            // fails.
            controller.pause().stop().destroy()
            api.close()
        }
    }

    @Test
    fun photoCommentsShowTheCountsOfThePhoto() {
        // Three comments, two likes and an empty comment list; the header must show the counts
        // rather than the list's size.
        val photo = ZPhotoDetails().apply { setId("p1"); commentsCount = 3; likesCount = 2; comments = ArrayList() }
        val intent = Intent(app, ZPhotoCommentsLikes::class.java).putExtra("zphoto", photo)
            .putExtra("tagButtonLocationX", 40).putExtra("parentPagerPostion", 0).putExtra("showKeyboard", false)
        val activity = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val comments = activity.findViewById<android.widget.TextView>(com.application.zomato.R.id.comments)!!
        // The commentsCount of 3 appears as "3 Comments", and the likesCount of 2 appears as "2
        // Likes" below.
        assertEquals("3 Comments", comments.text.toString())
        val likes = activity.findViewById<android.widget.TextView>(com.application.zomato.R.id.zphotoButtonlikescount)!!
        assertEquals("2 Likes", likes.text.toString())
    }
}
