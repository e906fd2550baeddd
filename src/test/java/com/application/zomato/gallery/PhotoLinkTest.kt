package com.application.zomato.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A stored user starts the app from the launcher, then taps a link to a photo's comments (on a phone tall enough to show them all). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PhotoLinkTest {

    private val screens = ArrayList<ActivityController<*>>()
    private lateinit var api: ServedApi

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // Clears the location manager's private zomatoLocation field by reflection, so no location
        // stays set for later tests.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * A null intent, as for Splash, lets Robolectric build a default one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start with the stored user, then the link: the gallery that it opens. */
    private fun galleryFromLink(): ZGallery {
        RuntimeEnvironment.getApplication().getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token-42").putString("username", "Asha").commit()
        // The photo answer is keyed by the id in its path; the first test checks that this path
        // was requested.
        api = ServedApi(mapOf("photo.json/$ID" to PHOTO, "get_photo_likes.json" to LIKES,
            "addphotocomment.json" to """{"response": {"status": "success", "comment_id": 77}}"""))
        val splash = open(Splash::class.java)
        // Splash must hand over to home; the wait lets the app's start work run until it starts an
        // activity.
        assertEquals(HomeActivity::class.java.name, api.waitFor { shadowOf(splash).nextStartedActivity }.component!!.className)
        LocationController.getInstance().updateLocation(ZomatoLocation(), "test")  // the place that home picks
        // An ACTION_VIEW intent without the isSourceInApp extra, as another app would send it.
        val router = open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://photo/$ID?open=comments")))
        // Opened from outside the app, the link starts home, then the gallery over it.
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        // Order is not checked, only that these two classes were started; a repeat of either
        // collapses in the set.
        assertEquals(setOf(HomeActivity::class.java.name, ZGallery::class.java.name), started.map { it.component!!.className }.toSet())
        return open(ZGallery::class.java, started.first { it.component!!.className == ZGallery::class.java.name })
    }

    /** The comments page that the gallery opens once the photo has come. */
    private fun commentsPage(gallery: ZGallery = galleryFromLink()): ZPhotoCommentsLikes =
        open(ZPhotoCommentsLikes::class.java, api.waitFor { shadowOf(gallery).nextStartedActivity })

    @Test
    fun theLinkLoadsThePhotoByItsIdAndThenShowsItsComments() {
        val gallery = galleryFromLink()
        // The photo counts as loaded once the image view holds a decoded bitmap.
        api.waitFor { gallery.findViewById<ImageView?>(R.id.photo_image)?.drawable as? BitmapDrawable }
        // The ? right after the id requires the id to end the path, with query parameters after
        // it.
        assertTrue(api.requests.toString(), api.requests.any { "photo.json/$ID?" in it })
        val page = commentsPage(gallery)
        // takeIf gives null until both served comments are shown, which keeps waitFor polling.
        api.waitFor { texts(page.commentsList).takeIf { it.containsAll(listOf("Lovely light", "Sharp colours")) } }
    }

    @Test
    fun theFieldsActionKeyPostsAComment_butNotAnEmptyOne() {
        val page = commentsPage()
        val box = page.findViewById<TextView>(R.id.commentInput)
        box.requestFocus()
        // Whitespace-only text: the action key must send nothing and leave the count at "2
        // Comments".
        box.text = "  "
        pressActionKey(box)
        assertFalse(api.requests.toString(), api.requests.any { "addphotocomment.json" in it })
        assertEquals("2 Comments", page.findViewById<TextView>(R.id.comments).text.toString())
        box.text = "Superb"
        pressActionKey(box)
        val sent = api.waitFor { api.requests.firstOrNull { "addphotocomment.json" in it } }
        // The request must name the photo by its id and carry the comment text.
        assertTrue(sent, "photo_id=$ID" in sent && "comment=Superb" in sent)
        // once the server has taken it, the row is the signed-in user's
        api.waitFor { texts(page.commentsList).takeIf { it.containsAll(listOf("Asha", "Superb")) } }
    }

    @Test
    fun aTapOnTheLikesRowShowsTheLikers() {
        val page = commentsPage()
        // Finds the likes row by its "2 Likes" label; first throws if no view carries it.
        val row = ArrayList<View>().also { page.commentsList.findViewsWithText(it, "2 Likes", View.FIND_VIEWS_WITH_TEXT) }.first()
        // Clicks the nearest clickable view on the label's parent chain.
        generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick()
        // These names come from LIKES, not from the two commenters, so the list shown is the
        // likers'.
        api.waitFor { texts(page.window.decorView).takeIf { it.containsAll(listOf("Tara Bose", "Nikhil Rao")) } }
    }

    /** The keyboard's action key: the action that the field's editor info names. */
    private fun pressActionKey(box: TextView) {
        // onCreateInputConnection fills info with the field's imeOptions. The masked action is
        // then performed on the connection, as the keyboard would.
        val info = EditorInfo()
        box.onCreateInputConnection(info)!!.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val ID = "u_Kestrel7Q2xB"
        /** The photo, a served 1x1 PNG. */
        const val PHOTO = """{"photo_id": "$ID", "url": "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
            "comments_count": 2, "likes_count": 2, "user": {"id": 9, "name": "Kabir"}, "comments": [
            {"comment": {"id": 11, "text": "Lovely light", "user": {"id": 7, "name": "Ravi Kumar"}}},
            {"comment": {"id": 12, "text": "Sharp colours", "user": {"id": 8, "name": "Meera Shah"}}}]}"""
        /**
         * The likers differ from the commenters in PHOTO, so the last test can tell which list is
         * shown.
         */
        const val LIKES = """{"likes_count": 2, "users": [
            {"user": {"id": 5, "name": "Tara Bose"}}, {"user": {"id": 6, "name": "Nikhil Rao"}}]}"""
    }
}
