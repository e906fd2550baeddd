/*
 * Opens the cancellation feedback page twice. The first time it has a page model in the init_model
 * extra, and its header shows the title of the first section rather than the page title. The
 * second time it has no extras, and the activity finishes itself during setup.
 */
package com.application.zomato.red.screens.cancelmembership

import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.data.SubmitGoldCancellationFeedbackItems
import com.zomato.ui.lib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RefundGoldFeedbackActivityTest {

    @Test
    fun theFeedbackPageShowsItsFirstSectionAndClosesWithoutAPage() {
        // Only a page title and one section are given; the header must take its text from that
        // section.
        val page = GoldCancellationFeedbackPageData(
            pageTitle = "Tell us why",
            sectionItems = listOf(SubmitGoldCancellationFeedbackItems(title = TextData("We are sorry to see you go")))
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), RefundGoldFeedbackActivity::class.java).putExtra("init_model", page)
        val activity = Robolectric.buildActivity(RefundGoldFeedbackActivity::class.java, intent).setup().get()
        val header = activity.findViewById<android.view.View>(R.id.header)!!
        assertEquals("We are sorry to see you go", header.findViewById<TextView>(R.id.title)!!.text.toString())

        // No intent at all, so there is no init_model, and the screen marks itself finishing.
        val empty = Robolectric.buildActivity(RefundGoldFeedbackActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}
