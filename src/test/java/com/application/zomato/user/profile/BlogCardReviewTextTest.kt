/*
 * Opens a user's profile page directly, with the viewer signed in as that same user, and serves
 * details with only a blog tab and one blog post. Once the post's review text is shown, it clicks
 * the nearest clickable view holding that text and checks the intent that was started. That intent
 * must open ReviewDetailActivity with post id 615.
 */
package com.application.zomato.user.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user's blog posts on the profile page: a card's review text opens the post. */
@RunWith(RobolectricTestRunner::class)
class BlogCardReviewTextTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The user's details: the blog tab, and (asked for blog posts) the one post. */
    private val user = """{"id": 7, "name": "Asha", "tabs": [{"title": "Blogs", "id": "USER_PROFILE_TAB_BLOG"}],
        "blog_posts": [{"review": {"id": "615", "review_type": "BLOG_POST", "review_text": "A week of street food",
          "user": {"name": "Asha"}, "restaurant": {"id": 5, "name": "Cafe Lumen"}}}], "blog_posts_count": 1}"""

    private lateinit var api: ServedApi

    @After
    fun stop() = api.close()

    /**
     * Lists the view first and then every descendant, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aBlogCardsReviewTextOpensTheReview() {
        api = ServedApi(mapOf("userdetails.json/7" to user))
        // uid 7 is the same as the profile's id 7, so the viewer is the profile's owner.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("source", "DeepLinkRouter").putExtra("USERID", 7)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val text = api.waitFor {
            views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "A week of street food" }
        }
        // Walks up from the text through its parents to the first clickable view, which may be the
        // text view itself, and clicks it.
        generateSequence(text) { it.parent as? View }.first { it.isClickable }.performClick()
        // The click's intent is taken from the profile activity's shadow, not from the
        // application.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("615", opened.getStringExtra("post_id"))
    }
}
