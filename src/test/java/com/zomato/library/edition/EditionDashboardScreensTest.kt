/*
 * Resolves edition deep links with the router, opens the activity of the last resolved intent and
 * checks which page fragment it holds. The open helper also asserts that the intent targets the
 * expected class and that the screen did not finish during setup. No answers are served here, so
 * for the pages that load data, the page's overlay must show either the loader or the retry state.
 */
package com.zomato.library.edition

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.cardtracking.EditionCardTrackingActivity
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.form.views.EditionFormActivity
import com.zomato.library.edition.paybill.EditionPayBillActivity
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The edition dashboard, form, card tracking and pay bill pages, opened as the deep link router resolves them. */
@RunWith(RobolectricTestRunner::class)
class EditionDashboardScreensTest {

    /**
     * resolveDeepLink returns a list of intents; only the last is opened, and its component must
     * be the expected activity.
     */
    private fun <T : AppCompatActivity> open(link: String, type: Class<T>): T {
        val intent = EditionDeepLinkRouter.resolveDeepLink(RuntimeEnvironment.getApplication(), Uri.parse(link)).last()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { assertFalse(it.isFinishing) }
    }

    /** The overlay shows the loader (2) while the page is asked for, or the retry (1) once it fails. */
    private fun assertLoadingOrRetry(overlay: NitroOverlay<NitroOverlayData>) = assertTrue(overlay.data!!.overlayType in setOf(1, 2))

    /**
     * The fragment currently placed in the given container, or null.
     */
    private fun AppCompatActivity.page(container: Int): Fragment? = supportFragmentManager.findFragmentById(container)

    @Test
    fun anUnknownPageOpensTheDashboardWithItsFragment() {
        // A path the router does not know must resolve to the dashboard activity.
        val activity = open("zomato://edition/unknown", EditionDashboardActivity::class.java)
        val page = activity.page(R.id.fl_edition_dashboard_container) as EditionDashboardFragment
        // The load is not awaited, so the overlay may be in either state when it is read.
        assertLoadingOrRetry(page.overlay!!)
    }

    @Test
    fun theFormLinkOpensThePageOfItsFormType() {
        // form_type picks the page: schedule must give the schedule form fragment, with the same
        // value in its arguments.
        val activity = open("zomato://edition/form?form_type=schedule", EditionFormActivity::class.java)
        val page = activity.page(R.id.fl_edition_container)
        // An is check turns a wrong fragment into an assertion failure rather than a
        // ClassCastException.
        assertTrue(page is EditionScheduleFormFragment)
        assertEquals("schedule", page!!.requireArguments().getString("form_type"))
    }

    @Test
    fun theCardTrackingLinkShowsTheTrackingPage() {
        val activity = open("zomato://edition/card_tracking", EditionCardTrackingActivity::class.java)
        val page = activity.page(R.id.fl_edition_container) as EditionCardTrackingFragment
        assertLoadingOrRetry(page.overlay!!)
    }

    @Test
    fun thePayBillLinkShowsThePayBillPageAndItsOverlay() {
        val activity = open("zomato://edition/pay_bill", EditionPayBillActivity::class.java)
        // This page is found by its tag constant rather than by a container id.
        val page = activity.supportFragmentManager.findFragmentByTag(EditionPayBillActivity.FRAG_PAY_BILL) as EditionPayBillFragment
        assertLoadingOrRetry(page.overlay!!)
    }
}
