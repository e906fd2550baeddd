/*
 * Each test builds one activity from an explicit Intent through Robolectric's full lifecycle and
 * then checks its fragment manager or its finishing flag. The dine test runs the same activity
 * twice, once with an init model and once without, to cover both outcomes.
 */
package com.library.zomato.ordering.links

import android.content.Intent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screens that the rewards link and the dine-in "cart" link open. */
@RunWith(RobolectricTestRunner::class)
class LinkScreensTest {

    /**
     * A getter, so the application is fetched from Robolectric on each use rather than captured
     * when the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theRewardsLinkShowsTheScratchCards() {
        // setup() runs create, start and resume, so the fragment transaction the activity commits
        // while starting has already run when the container is read.
        val activity = Robolectric.buildActivity(ReferralScratchCardActivity::class.java,
            Intent(app, ReferralScratchCardActivity::class.java)).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ReferralScratchCardFragment)
    }

    @Test
    fun theDineCartLinkHandsItsQueryToTheCartAndClosesWithoutOne() {
        // The model carries the link's query as a map, here res_id 9 and table_id 4.
        val model = DineCheckoutCartInitModel(mapOf("res_id" to "9", "table_id" to "4"))
        val intent = Intent(app, DineCheckoutCartActivity::class.java).putExtra("init_model", model)
        val activity = Robolectric.buildActivity(DineCheckoutCartActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DineCheckoutCartFragment") != null)
        assertFalse(activity.isFinishing)

        // The same activity with no "init_model" extra must call finish during setup instead of
        // adding the cart fragment.
        assertTrue(Robolectric.buildActivity(DineCheckoutCartActivity::class.java,
            Intent(app, DineCheckoutCartActivity::class.java)).setup().get().isFinishing)
    }
}
