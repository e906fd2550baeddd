/*
 * Opens the feed's people and post activities through their createIntent builders and checks what
 * each passes on. On the people page, that is the toolbar title and the TypeData argument of its
 * fragment; on the post page, the post id argument and the view model. Both pages must finish at
 * once when started without their data. The last test serves a post through LocalApiServer, waits
 * for its rows, clicks Like and checks the post/actions request carries the post id.
 */
package com.library.zomato.ordering.feed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.LocalApiServer
import com.zomato.ui.lib.atom.ZButton
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
    /**
     * Each read builds and sets up a new plain activity, used only as the context for
     * createIntent.
     */
    private val host: Activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theLikesListIsTitledAndHandsItsTypeToTheFragment() {
        // Type 3 with "post-1" is the case this test expects to be titled with the likes string.
        val intent = FeedPeopleActivity.createIntent(host, FeedPeopleFragment.TypeData(3, "post-1"))
        val activity = Robolectric.buildActivity(FeedPeopleActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.likes_text), activity.toolbar!!.titleString)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as FeedPeopleFragment
        // TypeData reaches the fragment serialized under key_type_data, and both of its fields
        // must come through.
        val type = fragment.requireArguments().getSerializable("key_type_data") as FeedPeopleFragment.TypeData
        assertEquals(3, type.type)
        assertEquals("post-1", type.data)
    }

    @Test
    fun thePeopleListClosesWithoutItsType() {
        // A bare intent with no TypeData, so the page must finish during setup.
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

        // The same check for the post page, with no post id.
        val none = android.content.Intent(app, FeedPostActivity::class.java)
        assertTrue(Robolectric.buildActivity(FeedPostActivity::class.java, none).setup().get().isFinishing)
    }

    @Test
    fun thePostPageShowsThePostWithItsLikeAndCommentAndLikeSendsThePost() {
        // the device's id, which the app's requests carry
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a1e0c0ffee")
        val server = LocalApiServer()
        // Three snippets: a text, a button row with one unselected Like toggle, and a comment row
        // with comment_id c-1.
        server.answers["post/info"] = """{"status": "0", "results": [{"layout_config": {"snippet_type": "feed_post_type_1"},
            "data": {"post_id": "p-9", "items": [
             {"layout_config": {"snippet_type": "feed_snippet_type_6"}, "data": {"title": {"text": "The biryani was worth the wait"}}},
             {"layout_config": {"snippet_type": "feed_snippet_type_8"}, "data": {"horizontal_buttons": [
              {"text": "Like", "toggle_type": "like", "is_selected": false, "click_action": {"type": "like"}}]}},
             {"layout_config": {"snippet_type": "feed_snippet_type_11"},
              "data": {"title": {"text": "Asha"}, "subtitle1": {"text": "Agreed!"}, "comment_id": "c-1"}}]}}]}"""
        server.answers["post/actions"] = """{"status": "success"}"""
        val controller = Robolectric.buildActivity(FeedPostActivity::class.java, FeedPostActivity.createIntent(host, "p-9")).setup()
        try {
            val list = controller.get().findViewById<RecyclerView>(R.id.feedRv)
            // The comment is the last snippet; idleUntil does not fail on timeout, so the assert
            // below reports what was drawn.
            idleUntil { texts(list).contains("Agreed!") }
            assertTrue(texts(list).toString(), texts(list).containsAll(listOf("The biryani was worth the wait", "Asha", "Agreed!")))
            // endsWith rather than equality, so any text in front of the word still matches; only
            // shown ZButtons count.
            val like = find(list) { it is ZButton && it.isShown && it.text.endsWith("Like") }!!
            like.performClick()
            idleUntil { server.requests.any { it.contains("post/actions") } }
            // The first recorded post/actions request is URL-decoded before it is searched for the
            // post id.
            val sent = java.net.URLDecoder.decode(server.requests.first { it.contains("post/actions") }, "UTF-8")
            assertTrue(sent, sent.contains("p-9"))
        } finally {
            // In finally, so teardown happens even when an assert fails; runCatching keeps a
            // failing destroy from skipping server.stop.
            runCatching { controller.pause().stop().destroy() }
            server.stop()
        }
    }

    /** Lets the main looper run until [done], for at most ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        // Returns quietly after 10 s, leaving any failure to the caller's asserts.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Pre-order: the view itself if it matches, otherwise the first match among its children in
     * order, or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /**
     * Every TextView's text, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
