package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import com.application.zomato.privolia.fawcontent.FwHomeActivity
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroActivity
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aDeepLinkWithoutALocationGoesThroughTheMigrator() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://u/5"), app, DeepLinkRouter::class.java)
        val activity = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("zomato://u/5"), next.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLinkingIntroShowsItsFragment() {
        val intent = Intent(app, PrivoLiaLinkingIntroActivity::class.java).putExtra("fw_source", "home")
        val activity = Robolectric.buildActivity(PrivoLiaLinkingIntroActivity::class.java, intent).setup().get()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PrivoLiaLinkingIntroFragment"))
    }

    @Test
    fun theFoodAtWorkHomeOpens() {
        val activity = Robolectric.buildActivity(FwHomeActivity::class.java, Intent(app, FwHomeActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAccountDeletionPageOpens() {
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, Intent(app, DeleteAccountActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
    }
}
