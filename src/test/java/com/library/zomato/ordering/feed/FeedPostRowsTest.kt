/*
 * Opens the post page on post p-9 and checks the rows drawn from served snippets. Each test serves
 * one post through ApiServer, whose post/info answer wraps the given snippet JSON in a
 * feed_post_type_1 result. Rows are found by polling the RecyclerView's attached children while
 * the main looper advances, and texts counts only shown TextViews. The delete test goes from a
 * row's icon through the action sheet and the confirm dialog to the delete request. close destroys
 * the page and closes the server after each test.
 */
package com.library.zomato.ordering.feed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/** A feed post's rows as the post page shows them from the served post: its photos, its tags, its likes summary and its review's delete option. */
@RunWith(RobolectricTestRunner::class)
class FeedPostRowsTest {

    /**
     * Nullable, so close still works when a test fails before it opens a post.
     */
    private var server: ApiServer? = null
    private var screen: ActivityController<FeedPostActivity>? = null

    @After
    fun close() {
        // runCatching, so a failing teardown does not stop the server from being closed.
        screen?.let { runCatching { it.pause().stop().destroy() } }
        server?.close()
    }

    private fun openPost(items: String, reviewId: String? = null): RecyclerView {
        // A null reviewId puts a JSON null in review_id; otherwise the id is quoted, so "881"
        // gives "review_id": "881".
        server = ApiServer(mapOf("post/info" to """{"status": "0", "results": [{"layout_config": {"snippet_type": "feed_post_type_1"},
            "data": {"post_id": "p-9", "review_id": ${reviewId?.let { "\"$it\"" }}, "items": [$items]}}]}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        screen = Robolectric.buildActivity(FeedPostActivity::class.java, FeedPostActivity.createIntent(host, "p-9")).setup()
        // Returned at once; its rows only appear as the looper runs, which is why callers go
        // through waitForRow.
        return screen!!.get().findViewById(R.id.feedRv)
    }

    @Test
    fun aPostWithTwoPhotosShowsThemAboveItsText() {
        val list = openPost("""
            {"layout_config": {"snippet_type": "feed_snippet_type_7"}, "data": {"photos": [
              {"photo": {"id": "ph-1", "url": "http://localhost:8080/ph-1.jpg", "thumb_url": "http://localhost:8080/ph-1-t.jpg"}},
              {"photo": {"id": "ph-2", "url": "http://localhost:8080/ph-2.jpg", "thumb_url": "http://localhost:8080/ph-2-t.jpg"}}]}},
            {"layout_config": {"snippet_type": "feed_snippet_type_6"}, "data": {"title": {"text": "The biryani was worth the wait"}}}""")
        // Each row is waited for on its own; indexOfChild then compares their places among
        // attached children, so the photos must sit above the text.
        val text = waitForRow(list) { row -> texts(row).contains("The biryani was worth the wait") }
        val photos = waitForRow(list) { row -> row.findViewById<View>(R.id.itemImageCollageSnippetLayout1Image1) != null }
        assertTrue(photos.findViewById<View>(R.id.itemImageCollageSnippetLayout1Image1).isShown)
        assertTrue(photos.findViewById<View>(R.id.itemImageCollageSnippetLayout1Image2).isShown)
        assertTrue(list.indexOfChild(photos) < list.indexOfChild(text))
    }

    @Test
    fun aPostWithTagsShowsItsServedTags() {
        val list = openPost("""
            {"layout_config": {"snippet_type": "feed_snippet_type_5"}, "data": {"feed_tags": [
              {"data": {"type": "POSITIVE", "text": "Loved"}, "items": [{"data": {"id": 1, "text": "Biryani"}}, {"data": {"id": 2, "text": "Service"}}]},
              {"data": {"type": "NEGATIVE", "text": "Not so good"}, "items": [{"data": {"id": 3, "text": "Parking"}}]}]}}""")
        // Waits for the row showing the last tag, then requires all three tag texts in that same
        // row; the failure message lists the row's texts.
        val row = waitForRow(list) { texts(it).contains("Parking") }
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Biryani", "Service", "Parking")))
    }

    @Test
    fun aPostsLikesSummaryShowsItsSubtitle() {
        val list = openPost("""
            {"layout_config": {"snippet_type": "feed_snippet_type_9"}, "data": {"subtitle1": {"text": "Asha and 3 others liked this"}}}""")
        val row = waitForRow(list) { texts(it).contains("Asha and 3 others liked this") }
        assertTrue(row.findViewById<View>(R.id.itemFeedSnippetType10Subtitle).isShown)
    }

    @Test
    fun aLikesSummaryWithNoLikesShowsItsCommentsRightAfterThePrefix() {
        val list = openPost("""
            {"layout_config": {"snippet_type": "feed_snippet_type_9"}, "data": {"subtitle1": {"text": "Asha commented"},
              "prefix_text": {"text": "P"}, "horizontal_subtitles1": [{"type": "like", "value": 0}, {"type": "comment", "value": 3}]}}""")
        val row = waitForRow(list) { texts(it).contains("Asha commented") }
        val button = row.findViewById<TextView>(R.id.itemFeedSnippetType10RightButton)
        assertTrue(button.isShown)
        // With a like value of 0, the button's text must be the prefix text followed by the
        // comment count: "P" and 3 give "P 3 comments".
        assertEquals("P 3 comments", button.text.toString())
    }

    @Test
    fun deleteInTheDeleteDialogOfAPostsReviewSendsTheDelete() {
        val list = openPost("""
            {"layout_config": {"snippet_type": "feed_snippet_type_3"}, "data": {"title": {"text": "Asha"}, "right_icon": {"code": "e8d1",
              "click_action": {"type": "next_page_action_sheet_data", "next_page_action_sheet_data": {"items": [
                {"title": {"text": "Delete review"}, "click_action": {"type": "delete_review"}}]}}}}}""", reviewId = "881")
        // The row's R.id.icon carries right_icon's click action, which opens the action sheet.
        waitForRow(list) { texts(it).contains("Asha") }.findViewById<View>(R.id.icon).performClick()
        // The ActionsBottomSheet is looked up in the child fragment manager of the page's
        // container fragment, not the activity's.
        val post = screen!!.get().supportFragmentManager.findFragmentById(R.id.container)!!
        var sheet: View? = null
        // The lambda stores the sheet's view as a side effect, so it is at hand once found.
        ApiServer.waitFor { sheet = post.childFragmentManager.findFragmentByTag("ActionsBottomSheet")?.view; sheet != null }
        // Starts at the "Delete review" text and walks up to the first clickable view, itself
        // included, then clicks that view.
        generateSequence(views(sheet!!).first { it is TextView && it.text.toString() == "Delete review" }) { it.parent as? View }.first { it.isClickable }.performClick()
        var dialog: View? = null
        // The confirm dialog is a fragment of the activity itself, found by its ZCustomAlertDialog
        // tag.
        ApiServer.waitFor { dialog = screen!!.get().supportFragmentManager.findFragmentByTag("ZCustomAlertDialog")?.view; dialog != null }
        views(dialog!!).first { it is TextView && it.text.toString() == "Delete" }.performClick()
        // The wait lets the delete request go out; the assert after it gives a failure message
        // that lists every request.
        ApiServer.waitFor { server!!.requests.any { it.contains("delete_review.json/881") } }
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.contains("delete_review.json/881") })
    }

    /**
     * Pre-order: the view itself, then each child's subtree in order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The list's row that [test] finds, once the served post is drawn (ten seconds at most). */
    private fun waitForRow(list: RecyclerView, test: (View) -> Boolean): View {
        // Up to 10 s. Each round advances the looper 50 ms, checks the attached children in order
        // and sleeps 10 ms of real time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(test)?.let { return it }
            Thread.sleep(10)
        }
        // Lists the shown texts and the requests, so a missing row can be told apart from a
        // request that failed.
        throw AssertionError("no such row; shown: ${texts(list)}; requests: ${server?.requests}")
    }

    /**
     * isShown also needs every ancestor visible and attached, so texts in hidden containers are
     * left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
