/*
 * Opens edition links that carry query parameters and checks that each page receives them in the
 * type it reads. A card type becomes an enum, true becomes a boolean, and the status page splits
 * its endpoint from the values it posts. Each test resolves the link with the router, opens the
 * last intent's activity, and reads arguments from the page fragment or fields from the activity.
 */
package com.zomato.library.edition

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.status.views.EditionStatusActivity
import com.zomato.library.edition.waitlist.EditionWaitlistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Edition links hand each page its parameters in the types that the page reads. */
@RunWith(RobolectricTestRunner::class)
class EditionLinkExtrasTest {

    /**
     * The same resolve-and-open step as in the other edition tests, without the check that the
     * screen stays open.
     */
    private fun <T : AppCompatActivity> open(link: String, type: Class<T>): T {
        val intent = EditionDeepLinkRouter.resolveDeepLink(RuntimeEnvironment.getApplication(), Uri.parse(link)).last()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theOnboardingLinkNamesItsCardType() {
        // premium in the link must arrive as CARD_PREMIUM, read back with getSerializable; source
        // is not checked here.
        val activity = open("zomato://edition/onboarding?card_type=premium&source=push", EditionOnboardingActivity::class.java)
        val args = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_onboarding_container)!!.requireArguments()
        assertEquals(EditionCardType.CARD_PREMIUM, args.getSerializable("card_type"))
    }

    @Test
    fun theDashboardAndWaitlistLinksPassTheirFlags() {
        // The text true in the link must become a boolean argument; getBoolean gives false for a
        // value stored as a string.
        val dashboard = open("zomato://edition/dashboard?activate_card=true", EditionDashboardActivity::class.java)
        val page = dashboard.supportFragmentManager.findFragmentByTag("EditionDashboardFragment")!!
        assertTrue(page.requireArguments().getBoolean(EditionDashboardFragment.KEY_ACTIVATE_CARD_POSTBACK))
        val waitlist = open("zomato://edition/waitlist?first_visit=true", EditionWaitlistActivity::class.java)
        assertTrue(waitlist.supportFragmentManager.findFragmentByTag("EditionWaitlistPage")!!.requireArguments().getBoolean("first_visit"))
    }

    @Test
    fun theStatusLinkPollsItsEndpointWithTheOtherParameters() {
        // key_poller_endpoint names the endpoint to poll, and every other parameter, here
        // card_id=7, goes into the request body.
        val activity = open("zomato://edition/status?key_poller_endpoint=edition/card_status&card_id=7", EditionStatusActivity::class.java)
        assertEquals("edition/card_status", activity.endpoint)
        assertEquals(EditionPollerType.STATUS, activity.pollerType)
        val body = activity.viewModel.requestBody!!
        // The value stays the string 7, as it appears in the link.
        assertEquals("7", body["card_id"])
        // The endpoint parameter itself must not be posted.
        assertTrue("key_poller_endpoint" !in body)
    }
}
