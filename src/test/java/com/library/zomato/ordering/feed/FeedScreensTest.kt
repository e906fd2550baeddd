package com.library.zomato.ordering.feed

import android.app.Activity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed's people list (who liked a post, foodies to follow) and a single post with its comments. */
@RunWith(RobolectricTestRunner::class)
class FeedScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val host: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theLikesListIsTitledAndHandsItsTypeToTheFragment() {
        val intent = FeedPeopleActivity.createIntent(host, FeedPeopleFragment.TypeData(3, "post-1"))
        val activity = Robolectric.buildActivity(FeedPeopleActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.likes_text), activity.toolbar!!.titleString)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as FeedPeopleFragment
        val type = fragment.requireArguments().getSerializable("key_type_data") as FeedPeopleFragment.TypeData
        assertEquals(3, type.type)
        assertEquals("post-1", type.data)
    }

    @Test
    fun thePeopleListClosesWithoutItsType() {
        val intent = android.content.Intent(app, FeedPeopleActivity::class.java)
        assertTrue(Robolectric.buildActivity(FeedPeopleActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun thePostPageLoadsThePostOfItsIdAndClosesWithoutOne() {
        val activity = Robolectric.buildActivity(FeedPostActivity::class.java, FeedPostActivity.createIntent(host, "p-9"))
            .setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("p-9", activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .requireArguments().getString("param_post_id"))
        assertTrue(activity.viewModel != null)

        val none = android.content.Intent(app, FeedPostActivity::class.java)
        assertTrue(Robolectric.buildActivity(FeedPostActivity::class.java, none).setup().get().isFinishing)
    }
}
