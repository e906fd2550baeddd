/*
 * Opens PostOrderActivity the way a caller does: launch is called from a plain host activity, and
 * the intent that launch started is then built. The first test checks that the starter fields
 * arrive and that onBack finishes the page. The second serves a modify_order answer with a null
 * response and waits for the view model's overlay to leave type 2, then checks that it shows the
 * error state with a retry listener.
 */
package com.library.zomato.ordering.postorder

import android.app.Activity
import com.application.zomato.ServedApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post-order page (cancel an order, change its instructions) that the crystal and its own next-page button open. */
@RunWith(RobolectricTestRunner::class)
class PostOrderScreensTest {

    @Test
    fun thePostOrderPageLoadsForItsTabAndItsBackCloses() {
        // A bare Activity serves only as the context whose started intents are captured.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The starter holds the tab id, the API method, a null, the instructions and the cancel
        // reason id 3.
        PostOrderActivity.launch(host, PostOrderActivityStater("t-5", "cancel_order", null, "leave at door", 3))
        val activity = Robolectric.buildActivity(PostOrderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val starter = activity.starter!!
        assertEquals("t-5", starter.tabId)
        assertEquals("cancel_order", starter.apiMethod)
        assertEquals(3, starter.cancelReasonId)
        // The page reports itself as not active right after setup.
        assertFalse(activity.isActive())

        activity.onBack()
        assertTrue(activity.isFinishing)
    }

    /** A 200 answer whose response is null leaves the page on its error state with a retry, not on an endless loader. */
    @Test
    fun anAnswerWithoutAResponseShowsTheErrorStateWithARetry() {
        ServedApi(mapOf("/order/modify_order" to """{"response":null}""")).use { server ->
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            PostOrderActivity.launch(host, PostOrderActivityStater("t-5", "cancel_order", null, "leave at door", 3))
            val controller = Robolectric.buildActivity(PostOrderActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            val activity = controller.get()
            // waitFor repeats until the overlay holds a type other than 2, so a page that stays on
            // type 2 keeps the wait going.
            val overlay = server.waitFor { activity.viewModel.overlay.value?.takeIf { it.overlayType != 2 } }
            // Type 1 is the expected final overlay, and it must carry a refresh listener for the
            // retry.
            assertEquals(1, overlay.overlayType)
            assertNotNull(overlay.ncvRefreshClickListener)
            controller.pause().stop().destroy()
        }
    }
}
