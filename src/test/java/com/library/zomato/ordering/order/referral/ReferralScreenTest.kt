/*
 * Checks the referral screen in two ways. First, the fragment container is launched with a gold
 * type: it starts ReferralActivity with that type as share_type, and the screen shows either its
 * loader or its error state. Second, ReferralActivity is launched directly against a ServedApi
 * that answers referralcode.json, and the served code and message must be on screen. The second
 * test waits on the served API until the share container is visible before asserting.
 */
package com.library.zomato.ordering.order.referral

import android.content.Intent
import android.view.View
import com.application.zomato.ServedApi
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.ZFragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The referral screen, as the fragment container hands on to it. */
@RunWith(RobolectricTestRunner::class)
class ReferralScreenTest {

    /**
     * A getter, so each use fetches the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theGoldReferralOpensFromTheContainer() {
        val container = Robolectric.buildActivity(ZFragmentContainerActivity::class.java,
            Intent(app, ZFragmentContainerActivity::class.java).putExtra("ReferralFragment", true).putExtra("type", "gold")).setup().get()
        // The container does not show the referral screen itself; it starts another activity, read
        // here from the shadow's queue of started intents.
        val next = shadowOf(container).nextStartedActivity
        assertEquals("gold", next.getStringExtra("share_type"))
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, next).setup().get()
        assertFalse(referral.isFinishing)
        // The referral details load from the (absent) server: the loader shows, or the error state once it fails.
        val shown = listOf(R.id.referral_progress_container, R.id.referral_no_data)
            .filter { referral.findViewById<View>(it)!!.visibility == View.VISIBLE }
        // Exactly one of the two views must be visible, so this holds whether or not the failed
        // load has already arrived.
        assertEquals(1, shown.size)
    }

    @Test
    fun theReferralPageShowsTheServedCode() {
        ServedApi(mapOf("referralcode.json" to """{"response":{"referral_code":"FRIEND50","referral_message":"Give 50, get 50"}}""")).use { api ->
            val screen = Robolectric.buildActivity(ReferralActivity::class.java, Intent(app, ReferralActivity::class.java)).setup()
            val referral = screen.get()
            try {
                // waitFor repeats the block until it yields a non-null value, and takeIf turns a
                // container that is not yet visible into null.
                api.waitFor { referral.sharePromoContainer.takeIf { it.visibility == View.VISIBLE } }
                val code = ArrayList<View>().also { referral.window.decorView.findViewsWithText(it, "FRIEND50", View.FIND_VIEWS_WITH_TEXT) }
                // Only views actually on screen are counted, so a hidden copy of the code would
                // not pass.
                assertEquals(1, code.count { it.isShown })
                assertEquals("Give 50, get 50", referral.shareMessageView.text.toString())
                // The recorded request for referralcode.json must hold no opening brace, so no
                // JSON body goes with it.
                assertFalse(api.requests.single { it.contains("referralcode.json") }.contains("{"))
            } finally {
                // runCatching keeps an error during teardown from replacing the outcome of the
                // assertions above.
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }
}
