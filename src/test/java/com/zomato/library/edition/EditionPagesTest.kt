package com.zomato.library.edition

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.library.edition.reward.EditionRewardActivity
import com.zomato.library.edition.reward.EditionRewardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The edition pages that its deep links name: onboarding and rewards, opened as the router resolves them. */
@RunWith(RobolectricTestRunner::class)
class EditionPagesTest {

    private fun <T : AppCompatActivity> open(link: String, type: Class<T>): T {
        val intent = EditionDeepLinkRouter.resolveDeepLink(RuntimeEnvironment.getApplication(), Uri.parse(link)).last()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theOnboardingLinkHandsItsSourceToTheOnboardingFragment() {
        val activity = open("zomato://edition/onboarding?source=push", EditionOnboardingActivity::class.java)
        val args = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_onboarding_container)!!.requireArguments()
        assertEquals("push", args.getString("source"))
        assertNotNull(args.getSerializable("card_type"))
    }

    @Test
    fun theRewardsLinkShowsTheRewardsFragment() {
        val activity = open("zomato://edition/rewards", EditionRewardActivity::class.java)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(EditionRewardFragment.TAG))
    }
}
