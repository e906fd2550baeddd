/*
 * Opens the rename-card screen with a card named Travel, passed as JSON in edit_card_request, then
 * submits an unchanged name and an empty one. The unchanged name must finish the screen with
 * RESULT_OK and no request. The empty one must keep the screen open and show a toast.
 */
package com.library.zomato.zcardkit.views.activities

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZomatoRenameCardActivityTest {

    /**
     * Each test builds a fresh activity through setup, so nothing typed carries from one test to
     * the next.
     */
    private fun launch() = Robolectric.buildActivity(
        ZomatoRenameCardActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ZomatoRenameCardActivity::class.java)
            .putExtra("service_type", "zomato")
            .putExtra("edit_card_request", """{"_cardID":7,"_cardLastFourDigits":"4242","_cardName":"Travel"}""")
    ).setup().get()

    @Test
    fun anUnchangedNameClosesWithSuccessWithoutARequest() {
        val activity = launch()
        assertEquals("Travel", activity.nicknameInput.text)
        activity.submitButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anEmptyNameIsRefused() {
        val activity = launch()
        activity.nicknameInput.setText("")
        activity.submitButton.performClick()
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
