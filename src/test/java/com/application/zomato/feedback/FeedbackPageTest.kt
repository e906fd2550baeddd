package com.application.zomato.feedback

import android.view.View
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedbackPageTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theFormShowsItsHeaderAndSendsNoBlankFeedback() {
        val activity = Robolectric.buildActivity(FeedbackPage::class.java, FeedbackPage.createIntent(context, 2)).setup().get()
        val header = activity.binding.optionsView
        assertEquals(setOf(context.getString(R.string.talk_to_local_foods_team_heading), context.getString(R.string.give_feedback_sub_heading)),
            setOf(header.title.text.toString(), header.subtitle.text.toString()))
        val progress = activity.findViewById<View>(R.id.progress_layout)!!

        // Blank feedback is not sent.
        activity.binding.textInputField.editText.setText("   ")
        activity.binding.actionButton.performClick()
        assertEquals(View.GONE, progress.visibility)
    }
}
