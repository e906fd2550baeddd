/*
 * Checks two starts of the popup screen. Flow 0 with cancel reasons and an order id places the
 * cancel sheet, tagged with its class name and holding the order id in its arguments. A start with
 * no extras at all must finish during setup.
 */
package com.zomato.android.book.activities

import android.content.Intent
import com.zomato.android.book.fragments.CancelBookFragment
import com.zomato.android.book.models.CancelReasons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PopupActivityTest {

    @Test
    fun theCancelFlowShowsTheCancelSheetForTheOrderAndAFlowlessStartCloses() {
        // Flow 0 with an empty CancelReasons is enough for the cancel sheet to be created.
        val intent = Intent(RuntimeEnvironment.getApplication(), PopupActivity::class.java)
            .putExtra("flow", 0)
            .putExtra("cancel_reasons", CancelReasons())
            .putExtra("order_id", "b-3")
        val activity = Robolectric.buildActivity(PopupActivity::class.java, intent).setup().get()
        // The cast fails the test if the tag holds another fragment type; it also fails when no
        // fragment is found, since null cannot be cast to a non-null type.
        val fragment = activity.supportFragmentManager.findFragmentByTag("CancelBookFragment") as CancelBookFragment
        assertEquals("b-3", fragment.requireArguments().getString("order_id"))

        // Built with no intent, so there is no flow extra; by the end of setup the screen must
        // already be finishing.
        assertTrue(Robolectric.buildActivity(PopupActivity::class.java).setup().get().isFinishing)
    }
}
