/*
 * Robolectric tests that follow in-app links as a signed-in user through the launcher, the link
 * router and the page the router opens, with ServedApi answering with the JSON constants below.
 * The screen is 3000dp tall, so more rows are laid out at once. Every screen is built through
 * open(), which records its controller; close() tears the controllers down in reverse order, along
 * with the server, the album controller and the location. Views are searched across every window,
 * sheets included, through WindowManagerGlobal's view list. waitFor polls for a shown TextView
 * with exact text, and tap clicks its nearest clickable ancestor, then advances the main looper.
 */
package com.application.zomato.newRestaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.location2.ZomatoLocationManager
import app.media.album.AlbumController
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.upload.UploadService
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A stored signed-in user's restaurant links: the audit table sheet from the know-more page and
 * from the restaurant page's section header, with its bottom button; the add-photo link's upload, posted for each photo; the restaurant
 * page's posts, status, title/subtitle/button and dining details rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class TableSheetAddPhotoAndSectionRowsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ServedApi
    /**
     * Controllers of every screen opened in the test, in opening order.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private val locationField = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    @After
    fun close() {
        // Reversed, so the screens opened last are torn down first; runCatching keeps one failing
        // teardown from skipping the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // A test can fail before openLink creates the server, so the lateinit is checked first.
        if (::server.isInitialized) server.close()
        // The picker test uses the shared AlbumController; clearing it means the next test does
        // not get this test's controller.
        AlbumController.instance = null
        locationField.set(ZomatoLocationManager, null)
    }

    /**
     * Every screen goes through here, so close() can find it and destroy it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The launcher start with the stored user, then [uri] through the app's link router: the screen it opens. */
    private fun openLink(uri: String, answers: Map<String, String>): FragmentActivity {
        server = ServedApi(answers)
        // The user is stored before Splash is built, so it is in place when the launcher starts.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        locationField.set(ZomatoLocationManager, ZomatoLocation())
        val splash = open(Splash::class.java, null)
        // This only waits for Splash to start its next screen; the started intent is not used.
        server.waitFor { shadowOf(splash).nextStartedActivity }
        val router = open(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java).putExtra("uri", uri).putExtra("isSourceInApp", true))
        // The router's started intent names the screen class, and reflection builds whichever
        // activity the link resolved to.
        val next = server.waitFor { shadowOf(router).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(next.component!!.className) as Class<FragmentActivity>, next)
    }

    /**
     * A depth-first list of a view and all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of the app's windows (the pages' and their sheets'), top window first. */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    /**
     * The trimmed text must match exactly, so a label must be shown whole; waitFor keeps polling
     * until one is shown.
     */
    private fun waitFor(text: String): TextView = server.waitFor {
        shownViews().firstOrNull { it is TextView && it.text.toString().trim() == text } as TextView?
    }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        // Climbs the parents until it reaches a clickable view; first() fails if nothing up to the
        // root is clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Advancing 500 ms of main-looper time lets posted work and short delays after the click
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The open sheet shows the served table; its bottom button opens the sister cafe and closes the sheet. */
    private fun visitTheSisterCafeFromTheTable(page: FragmentActivity) {
        // Each header, column and cell label must be shown before the button is tapped.
        listOf("Hygiene audit", "Area", "Result", "Kitchen", "Passed", "Storage", "Passed with notes").forEach { waitFor(it) }
        // Drains the activities started so far, so the next read sees only the one the button
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(waitFor("Visit sister cafe"))
        // The button's deep link must open restaurant 9302.
        assertEquals(Uri.parse("zomato://restaurant/9302"), shadowOf(app).nextStartedActivity?.data)
        // The sheet, tagged TabularBottomSheet, must be gone after the button is tapped.
        assertNull(page.supportFragmentManager.findFragmentByTag("TabularBottomSheet"))
    }

    @Test
    fun theKnowMorePagesAuditTableOpensTheSisterCafeFromItsButton() {
        // The know-more page for 9301, whose bottom button opens the TABLE sheet.
        val page = openLink("zomato://max_safety/know_more?res_id=9301", mapOf("max_safety/know_more/9301" to KNOW_MORE))
        tap(waitFor("See audit table"))
        visitTheSisterCafeFromTheTable(page)
    }

    @Test
    fun theRestaurantPagesAuditTableOpensTheSisterCafeFromItsButton() {
        // Here the same TABLE sheet opens from the disclosure in the RES_POSTS section header.
        val page = openLink("zomato://restaurant/9301", mapOf("restaurant_v2/9301/actions" to RESTAURANT))
        tap(waitFor("See audit table"))
        visitTheSisterCafeFromTheTable(page)
    }

    @Test
    fun theRestaurantPageShowsItsPostsStatusTitleButtonAndDiningDetailsRows() {
        openLink("zomato://restaurant/9301", mapOf("restaurant_v2/9301/actions" to RESTAURANT))
        // Each text comes from the rows of RESTAURANT: posts, status, and the gold row's title,
        // subtitle and button.
        listOf("Live jazz this Friday", "12 Dec", "Temporarily closed", "Reopens at 6 PM",
            "Gold members save 20%", "On the total bill", "Join Gold").forEach { waitFor(it) }
        // The dining details row
        listOf("Dining at Cafe Lumen", "Table service till 11 PM").forEach { waitFor(it) }
    }

    @Test
    fun theAddPhotoLinkUploadsThePickedPhotosForThatRestaurant() {
        val page = openLink("zomato://restaurant/9301/addphoto", mapOf("restaurant_v2/9301/actions" to RESTAURANT))
        // the host's queue of screens started for a result may still hold the start's and the link's: the picker's
        val picking = server.waitFor {
            generateSequence { shadowOf(page).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == SelectMediaActivity::class.java.name }
        }
        val picker = open(SelectMediaActivity::class.java, picking.intent)
        // The two photos are selected on the shared AlbumController while the picker is open.
        AlbumController.getInstance(app, null).apply {
            toggleSelection(Photo("content://media/external/images/media/1"))
            toggleSelection(Photo("content://media/external/images/media/2"))
        }
        // The picker's button starts MediaPreviewActivity for a result, and the next line opens it
        // with that intent.
        tap(picker.binding.button)
        val preview = open(MediaPreviewActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent)
        tap(preview.binding.button)
        // The upload start is found among the started services by its EXTRA_UPLOAD_OBJECT extra.
        val upload = server.waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra("EXTRA_UPLOAD_OBJECT") } }
        val photos = upload.getSerializableExtra("EXTRA_UPLOAD_OBJECT") as UploadObjectWrapper
        assertEquals(9301, photos.restaurantId)
        // Both picked photos must carry restaurant 9301, taken from the link.
        assertEquals(listOf(9301, 9301), photos.uploadObjects.map { it.resId })
        // the system runs the upload: each photo is posted for this restaurant
        Robolectric.buildIntentService(UploadService::class.java, upload).create().get().onHandleIntent(upload)
        val posts = server.requests.filter { it.contains("uploadrestaurantphotocomplete.json") }
        assertEquals(2, posts.size)
        // Each post is a multipart body; the regex finds the value 9301 after the res_id part
        // name, with or without a Content-Length header between them.
        posts.forEach { assertTrue(it, Regex("name=\"res_id\"\\s+(Content-Length: \\d+\\s+)?9301").containsMatchIn(it)) }
    }

    private companion object {
        /**
         * The audit sheet action: a header, two columns, two rows, and a bottom button that
         * deep-links to restaurant 9302, as visitTheSisterCafeFromTheTable checks.
         */
        const val TABLE = """{"type": "open_tabular_bottom_sheet", "open_tabular_bottom_sheet": {
            "header": {"title": {"text": "Hygiene audit"}},
            "table_columns": [{"title": {"text": "Area"}}, {"title": {"text": "Result"}}],
            "table_rows": [{"items": [{"title": {"text": "Kitchen"}}, {"title": {"text": "Passed"}}]},
              {"items": [{"title": {"text": "Storage"}}, {"title": {"text": "Passed with notes"}}]}],
            "bottom_button": {"text": "Visit sister cafe", "click_action": {"type": "deeplink", "deeplink": {"url": "zomato://restaurant/9302"}}}}}"""

        /**
         * A know-more answer with no snippets, only the button that opens TABLE.
         */
        const val KNOW_MORE = """{"snippets": [], "bottom_button": {"text": "See audit table", "click_action": $TABLE}}"""

        /**
         * The restaurant page answer, with its sections in order: header, status, posts with the
         * TABLE disclosure, gold, and dining details.
         */
        const val RESTAURANT = """{"tabs": [{"id": "TAB_TYPE_RES_HOME", "title": "Overview"}, {"id": "TAB_TYPE_RES_REVIEW", "title": "Reviews"}],
            "meta_data": {"name": "Cafe Lumen", "status": "ACTIVE"},
            "sections": [
              {"section_type": "RES_INFO", "section_items": [{"type": "RES_HEADER", "title": {"text": "Cafe Lumen"}, "data": {}}]},
              {"section_type": "RES_STATUS", "section_items": [{"type": "TITLE_SUBTITLE_BG_IMAGE", "title": {"text": "Temporarily closed"}, "subtitle": {"text": "Reopens at 6 PM"}}]},
              {"section_type": "RES_POSTS", "header": {"title": {"text": "Safety audit"}, "disclosure": {"text": "See audit table", "click_action": $TABLE}},
               "section_items": [{"type": "TITLE_TAGS_DATE", "data": {"title": {"text": "Live jazz this Friday"}, "date": {"text": "12 Dec"}}}]},
              {"section_type": "RES_GOLD", "section_items": [{"type": "TITLE_SUBTITLE_ACTION_BUTTON",
               "data": {"title": {"text": "Gold members save 20%"}, "subtitle": {"text": "On the total bill"}, "action_button": {"text": "Join Gold"}}}]},
              {"section_type": "RES_DINING", "section_items": [{"type": "DINING_DETAILS",
               "data": {"title": {"text": "Dining at Cafe Lumen"}, "subtitle": {"text": "Table service till 11 PM"}}}]}
            ]}"""
    }
}
