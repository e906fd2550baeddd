/*
 * Opens the photo comments-and-likes screen directly with a ZPhotoDetails extra holding one
 * comment by the signed-in user Asha. It checks the comment box, the edit action on one's own
 * comment, and how tagged friends are shown and saved. Each test builds its own ApiServer in open,
 * which serves the photo's two likers plus any answers the test passes. Further comments come from
 * photocomments.json once the load-more header is tapped. waitFor drives the main looper until a
 * view or request appears, and close tears the screen down and closes the server.
 */
package com.application.zomato.gallery

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.views.TagEditTextRegular
import com.zomato.zdatakit.restaurantModals.ZComment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import payments.zomato.paymentkit.ApiServer
import java.net.URLDecoder
import java.time.Duration

/** A photo's comments page, opened as the gallery opens it for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PhotoCommentsPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: ApiServer? = null
    /**
     * Kept so close can pause, stop and destroy the one screen a test opened.
     */
    private var screen: ActivityController<ZPhotoCommentsLikes>? = null

    @Before
    fun signIn() {
        // The stored uid 42 and username Asha match the author of the comment built in open, and
        // the comment served in the last test.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").putString("username", "Asha").commit()
    }

    @After
    fun close() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        server?.close()
    }

    /**
     * The page of a photo with one comment of the signed-in user (of [commentsCount] in all), its likers and
     * any [answers] as the server gives them.
     */
    private fun open(commentsCount: Int = 1, answers: Map<String, String> = emptyMap()): ZPhotoCommentsLikes {
        // Answers passed by a test are added after the likes answer, so a test's own
        // get_photo_likes.json would replace it.
        server = ApiServer(mapOf("get_photo_likes.json" to """{"likes_count": 2, "users": [
            {"user": {"id": 7, "name": "Ravi Kumar"}}, {"user": {"id": 8, "name": "Meera Shah"}}]}""") + answers)
        val photo = ZPhotoDetails().apply {
            // The last two tests pass 2 here, one more than the comments given, and then wait for
            // the load-more header.
            setId("p1"); this.commentsCount = commentsCount; likesCount = 2
            comments = arrayListOf(ZComment(42, "Asha", "", "Lovely light", 5))
        }
        val intent = Intent(app, ZPhotoCommentsLikes::class.java).putExtra("zphoto", photo)
            .putExtra("tagButtonLocationX", 40).putExtra("parentPagerPostion", 0).putExtra("showKeyboard", false)
        screen = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, intent).setup()
        return screen!!.get()
    }

    @Test
    fun tappingTheCommentBoxOpensItsTaggingPanel() {
        val page = open()
        val box = page.findViewById<TagEditTextRegular>(R.id.commentInput)
        // Focus is requested before the click, and 300 ms of looper time are run so delayed view
        // updates land before the asserts.
        box.requestFocus()
        box.performClick()
        idle(300)
        assertTrue(box.hasFocus())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.title_updated).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.TagUserRecyclerView).visibility)
    }

    @Test
    fun editOnOnesOwnCommentPutsItInTheEditBoxWithSave() {
        val page = open()
        val list = page.findViewById<ListView>(R.id.commentsList)
        // Rows are built by the ListView's adapter, so the test polls the list's current children
        // until one shows the comment text.
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Lovely light" in texts(it) } }
        row.performLongClick()
        // Triggers the popup's item with id 0; the asserts below show it as the edit action, which
        // fills the box and swaps Post for Save.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        assertEquals("Lovely light", page.findViewById<TextView>(R.id.tag_edit_text).text.toString())
        assertTrue(page.findViewById<View>(R.id.btn_save_comment).isShown)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_post_comment).visibility)
    }

    /** An earlier comment tagging the same friend twice shows the friend's name in both places. */
    @Test
    fun earlierCommentTaggingAFriendTwiceShowsTheNameTwice() {
        // The served comment holds the raw tag {uid:7} twice, and tag_struct_array maps 7 to Ravi
        // Kumar. The row must read "Ravi Kumar look, Ravi Kumar again".
        val page = open(commentsCount = 2, answers = mapOf("photocomments.json" to """{"comments": [{"comment": {
            "id": 4, "text": "{uid:7} look, {uid:7} again", "friendly_time": "1 day ago",
            "user": {"id": 8, "name": "Meera Shah"}, "tag_struct_array": {"tag_struct_array": {"7": "Ravi Kumar"}}}}]}"""))
        val list = page.findViewById<ListView>(R.id.commentsList)
        // Tapping the load-more header requests photocomments.json, whose comment is then added to
        // the list.
        waitFor { list.findViewWithTag<View>("load_more_header") }.performClick()
        // Searches the visible texts of every row for the one containing "look,".
        val text = waitFor { (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.firstOrNull { "look," in it } }
        assertEquals("Ravi Kumar look, Ravi Kumar again", text)
        assertFalse(text.contains("{uid:"))
    }

    /** Editing one's own comment that tags a friend and pressing Done saves the tag, not the friend's plain name. */
    @Test
    fun editingOnesOwnCommentWithATagSavesTheTag() {
        // Here the served comment's author is user 42, Asha, the signed-in user.
        val page = open(commentsCount = 2, answers = mapOf("photocomments.json" to """{"comments": [{"comment": {
            "id": 4, "text": "{uid:7} look", "friendly_time": "1 day ago",
            "user": {"id": 42, "name": "Asha"}, "tag_struct_array": {"tag_struct_array": {"7": "Ravi Kumar"}}}}]}""",
            "edit_photo_comment.json" to """{"status": "success"}"""))
        val list = page.findViewById<ListView>(R.id.commentsList)
        waitFor { list.findViewWithTag<View>("load_more_header") }.performClick()
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Ravi Kumar look" in texts(it) } }
        row.performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        val box = page.findViewById<TagEditTextRegular>(R.id.tag_edit_text)
        assertEquals("Ravi Kumar look", box.text.toString())
        // Calls the field's editor action with DONE directly, as the keyboard's Done key would.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val sent = waitFor { server!!.requests.firstOrNull { it.contains("edit_photo_comment.json") } }
        // Decoded, the request must carry the comment in its tag form {uid:7} followed by the next
        // field's &, not the displayed name.
        assertTrue(sent, URLDecoder.decode(sent, "UTF-8").contains("comment={uid:7} look&"))
    }

    /**
     * Advances the main looper's clock by ms, running whatever comes due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper until [found] gives a value (ten seconds at most). */
    private fun <T> waitFor(found: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle(50)
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown; requests: ${server?.requests}")
    }

    /**
     * Collects the texts of shown TextViews under view, depth-first; hidden ones are left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
