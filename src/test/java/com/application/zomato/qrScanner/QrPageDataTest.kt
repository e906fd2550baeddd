/*
 * Launches QrCaptureActivity under Robolectric with a dining scan query. Meanwhile a ServedApi
 * answers the zqr/scan_view path with the PAGE JSON. The test then checks that the header title,
 * the Help button, the collapsed sheet's title and placeholder, and the expanded sheet's input row
 * are all built from that JSON. The activity controller and the server are kept in fields, so
 * close can tear both down after each test even when an assertion fails partway through.
 */
package com.application.zomato.qrScanner

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.ServedApi
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.lib.atom.ZTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The QR scanner page that the scan link opens, with its served page data. */
@RunWith(RobolectricTestRunner::class)
class QrPageDataTest {

    /**
     * A getter, not a stored value, so each access returns the application Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Stays null if the test fails before building the activity; close then skips the teardown.
     */
    private var screen: ActivityController<QrCaptureActivity>? = null
    private var api: ServedApi? = null

    @After
    fun close() {
        // runCatching keeps a teardown failure on a half-started activity from hiding the test's
        // own result, and the server is still closed after it.
        runCatching { screen?.pause()?.stop()?.destroy() }
        api?.close()
    }

    /**
     * Collects every view under root whose text matches through findViewsWithText and returns the
     * first one, or null, so callers can wait on it or assert it.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun theScannerShowsItsServedTitleButtonAndSheet() {
        val served = ServedApi(mapOf("zqr/scan_view" to PAGE)).also { api = it }
        // as the scan link hands its query to the scanner (QrScanRunnable)
        screen = Robolectric.buildActivity(QrCaptureActivity::class.java,
            QrCaptureActivity.createIntent(app, "qr_type=dining&res_id=4", null)).setup()
        val activity = screen!!.get()
        val root = activity.window.decorView
        // The page data arrives later than setup, so the title is waited for first; the checks
        // that follow do not wait and rely on the rest of the page being bound by then.
        served.waitFor { shown(root, "Scan the table's QR code") }
        assertNotNull(shown(root, "Help"))
        assertNotNull(shown(root, "Can't scan? Enter the table code"))
        // The collapsed sheet shows the textfield placeholder from PAGE as the view's hint, not as
        // its text.
        assertEquals("Table code", activity.findViewById<ZTextView>(R.id.collapsedSheetTextView).hint.toString())
        // the expanded sheet's format XX-XX: an input for each X, a dash between
        assertEquals(5, activity.findViewById<LinearLayout>(R.id.expandedSheetInputContainer).childCount)
    }

    private companion object {
        /**
         * A single success response holding the header and both bottom-sheet states; the expected
         * strings in the test are copied from it, so an edit here must be matched in the
         * assertions.
         */
        const val PAGE = """{"status":"success","response":{
            "header_data":{"title":{"text":"Scan the table's QR code"},"right_buttons":[{"text":"Help","click_action":{"type":"deeplink","deeplink":{"url":"zomato://help"}}}]},
            "bottom_sheet":{"states":[
              {"state":"collapsed","collapsed":{"title":{"text":"Can't scan? Enter the table code"},"textfield":{"placeholder":{"text":"Table code"}}}},
              {"state":"expanded","expanded":{"title":{"text":"Enter the code on your table"},"textfield":{"format":"XX-XX"},"button":{"text":"Continue"}}}]}}}"""
    }
}
