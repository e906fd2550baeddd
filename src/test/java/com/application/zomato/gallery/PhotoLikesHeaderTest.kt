/*
 * Opens the comments-and-likes screen with a photo of one comment and two likes, using the extras
 * the gallery passes. It checks that a click on the header view shows both likers' names from
 * get_photo_likes.json. The test signs the user in itself through the stored preferences,
 * ApiServer serves the likers, and waitFor advances the main looper. It waits first until the
 * likes list has an adapter, then until both names are shown.
 */
package com.application.zomato.gallery

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.zdatakit.restaurantModals.ZComment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer
import java.time.Duration

/** The likes header of a photo's comments page, opened as the gallery opens it for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PhotoLikesHeaderTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: ApiServer? = null
    /**
     * Kept so close can tear down the one screen the test opened.
     */
    private var screen: ActivityController<ZPhotoCommentsLikes>? = null

    @After
    fun close() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        server?.close()
    }

    @Test
    fun tappingTheLikesHeaderShowsTheLikers() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").putString("username", "Asha").commit()
        server = ApiServer(mapOf("get_photo_likes.json" to """{"likes_count": 2, "users": [
            {"user": {"id": 7, "name": "Ravi Kumar"}}, {"user": {"id": 8, "name": "Meera Shah"}}]}"""))
        val photo = ZPhotoDetails().apply {
            setId("p1"); commentsCount = 1; likesCount = 2
            comments = arrayListOf(ZComment(42, "Asha", "", "Lovely light", 5))
        }
        val intent = Intent(app, ZPhotoCommentsLikes::class.java).putExtra("zphoto", photo)
            .putExtra("tagButtonLocationX", 40).putExtra("parentPagerPostion", 0).putExtra("showKeyboard", false)
        screen = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, intent).setup()
        val page = screen!!.get()
        // The likers' list gets its rows once the served answer is handled, not when it is asked for.
        waitFor { page.findViewById<ListView>(R.id.likesList).adapter != null }
        // The click comes only after the adapter is set, so the list it reveals already has its
        // rows.
        page.findViewById<View>(R.id.header).performClick()
        val wanted = listOf("Ravi Kumar", "Meera Shah")
        // waitFor does not fail on timeout, so the assert below is what reports a miss, with every
        // shown text as its message.
        waitFor { texts(page.window.decorView).containsAll(wanted) }
        assertTrue("${texts(page.window.decorView)}", texts(page.window.decorView).containsAll(wanted))
    }

    /** Idles the main looper until [done] (ten seconds at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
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
