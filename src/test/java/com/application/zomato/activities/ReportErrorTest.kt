/*
 * Checks that the error report screen, started with a res_id extra, enables its submit button only
 * while the outdated-menu issue is checked: one click on that row sets menuOutdated and enables
 * the button, and a second click clears both.
 */
package com.application.zomato.activities

import android.content.Intent
import com.application.zomato.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReportErrorTest {

    @Test
    fun submitIsEnabledOnlyWhileAnIssueIsChecked() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportError::class.java).putExtra("res_id", 42)
        // setup() takes the activity through create, start and resume, so the first assert reads
        // the button as the user first sees it.
        val activity = Robolectric.buildActivity(ReportError::class.java, intent).setup().get()
        assertFalse(activity.submitButton.isEnabled)

        val menu = activity.findViewById<android.view.View>(R.id.error_menu_outdated)!!
        menu.performClick()
        assertTrue(activity.menuOutdated)
        assertTrue(activity.submitButton.isEnabled)

        menu.performClick()
        assertFalse(activity.menuOutdated)
        assertFalse(activity.submitButton.isEnabled)
    }
}
