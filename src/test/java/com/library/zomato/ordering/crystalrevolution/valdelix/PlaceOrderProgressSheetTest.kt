/*
 * Opens the online payment page with a minimal payload and checks the completing payment sheet it
 * shows on opening. The sheet's text must be shown, the page's spinner hidden and the page still
 * open. A tap on Cancel while frames are paused must finish the page with RESULT_OK and leave the
 * spinner hidden, so the payment does not go on.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The online payment page's "Completing your payment" sheet, which it shows as it opens, before it goes on with the payment. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderProgressSheetTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search for a shown TextView with exactly this text; a hidden parent cuts off its
     * subtree.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun cancelOnTheCompletingPaymentSheetClosesThePageWithoutGoingOnWithThePayment() {
        ShadowChoreographer.setPaused(true) // the 4 s progress bar fills only as the test's time passes
        // Only the restaurant id, amount and tab id are set on the payload.
        val payload = NextPageDataSelectPaymentMethod().apply { resId = 8; amount = 120.0; tabId = "t-1" }
        val controller = Robolectric.buildActivity(ValdeLixActivity::class.java, ValdeLixActivity.createIntent(app, payload)).setup()
        val page = controller.get()
        try {
            // 500 ms is an eighth of the 4 s fill, so the bar is still filling when the sheet is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The cast fails the test if no fragment carries this tag.
            val sheet = page.supportFragmentManager.findFragmentByTag("ValdeLixBottomSheet") as ValdeLixBottomSheet
            val decor = sheet.requireDialog().window!!.decorView
            assertTrue(shownText(decor, app.getString(R.string.completing_payment)) != null)
            val spinner = page.findViewById<View>(R.id.progressBar)
            assertEquals(View.GONE, spinner.visibility)
            assertFalse(page.isFinishing)

            // the user taps Cancel while the bar is still filling
            val cancel = shownText(decor, app.getString(R.string.cancel))!!
            // The nearest ancestor of the Cancel text that is both clickable and enabled takes the
            // click.
            generateSequence(cancel as View) { it.parent as? View }.first { it.isClickable && it.isEnabled }.performClick()
            // This brings the clock to 1 s of the 4 s fill, so a spinner showing now could not
            // come from the bar having finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            assertEquals("the page went on with the payment (its spinner shows) after Cancel", View.GONE, spinner.visibility)
            assertTrue(page.isFinishing)
            // The result code is read from the shadow; Cancel must leave RESULT_OK as the page's
            // result.
            assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        } finally {
            // runCatching keeps a teardown error from hiding the test's own result.
            runCatching { controller.pause().stop().destroy() }
        }
    }
}
