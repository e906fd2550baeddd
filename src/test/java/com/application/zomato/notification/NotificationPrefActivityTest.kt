/*
 * Opens NotificationPrefActivity through newIntent with the trigger page "settings", checks that
 * the fragment tagged NotificationPrefsFragment gets it as its trigger_page argument, and checks
 * that back with nothing changed finishes the activity.
 */
package com.application.zomato.notification

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationPrefActivityTest {

    @Test
    fun thePreferencesGetTheTriggerPageAndBackWithNoChangesCloses() {
        val intent = NotificationPrefActivity.newIntent(RuntimeEnvironment.getApplication(), "settings")
        val activity = Robolectric.buildActivity(NotificationPrefActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("NotificationPrefsFragment")!!
        assertEquals("settings", fragment.requireArguments().getString("trigger_page"))

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
