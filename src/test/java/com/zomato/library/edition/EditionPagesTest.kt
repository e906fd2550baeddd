/*
 * Opens the onboarding and rewards pages from their deep links and checks their fragments. One
 * test re-creates the onboarding screen, as a rotation does, and checks that it still holds a
 * single onboarding fragment in its container. Another serves a rewards page whose first row is a
 * feed carousel and waits for a later row to show, so the page must go on drawing past it. Tests
 * that serve answers wrap the server in use, so it is closed even when they fail.
 */
package com.zomato.library.edition

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.edition.router.EditionDeepLinkRouter
import com.application.zomato.ServedApi
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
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

    /**
     * Opens the activity named by the last resolved intent after checking its class.
     */
    private fun <T : AppCompatActivity> open(link: String, type: Class<T>): T {
        val intent = EditionDeepLinkRouter.resolveDeepLink(RuntimeEnvironment.getApplication(), Uri.parse(link)).last()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theOnboardingLinkHandsItsSourceToTheOnboardingFragment() {
        // The link gives only a source, yet a card type must still reach the fragment.
        val activity = open("zomato://edition/onboarding?source=push", EditionOnboardingActivity::class.java)
        val args = activity.supportFragmentManager.findFragmentById(R.id.fl_edition_onboarding_container)!!.requireArguments()
        assertEquals("push", args.getString("source"))
        assertNotNull(args.getSerializable("card_type"))
    }

    @Test
    fun theOnboardingPageShowsOneOnboardingListAfterRotation() {
        // use closes the server when the block ends, even on failure; an empty section list is
        // enough for this check.
        ServedApi(mapOf("edition/onboarding/page" to """{"status":"success","card_sections":[]}""")).use { api ->
            val intent = EditionDeepLinkRouter.resolveDeepLink(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/onboarding?source=push")).last()
            val screen = Robolectric.buildActivity(EditionOnboardingActivity::class.java, intent).setup()
            try {
                // Destroys and rebuilds the activity as a configuration change does; the restored
                // fragment must not be joined by a second new one.
                screen.recreate()
                api.waitFor { true }
                // get is called after recreate, since the controller now holds the rebuilt
                // activity.
                val activity = screen.get()
                // One child in the container and one onboarding fragment in the manager; two would
                // mean the page was added again on re-creation.
                assertEquals(1, activity.findViewById<ViewGroup>(R.id.fl_edition_onboarding_container).childCount)
                assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<EditionOnboardingFragment>().size)
            } finally {
                // Runs whether or not the assertions passed, and before use closes the server.
                screen.pause().stop().destroy()
            }
        }
    }

    @Test
    fun theRewardsLinkShowsTheRewardsFragment() {
        val activity = open("zomato://edition/rewards", EditionRewardActivity::class.java)
        // Found by the fragment's own tag constant.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(EditionRewardFragment.TAG))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theRewardsPageWithAFeedCarouselItCannotDrawShowsItsOtherRows() {
        // The first row is a feed carousel in a multi-scroll layout, and the second is the row the
        // test waits for.
        ServedApi(mapOf("edition/rewards/page" to """{"status":"success","items":[
            {"type":"feed_snippet_type_1","layout_config":{"layout_type":"multi_scroll_carousel"},
             "feed_snippet_type_1":{"items":[{"title":{"text":"Free dessert"},"button":{"text":"Claim"}}]}},
            {"type":"edition_image_text_snippet_type_2","edition_image_text_snippet_type_2":{"items":[{"title":{"text":"Cashback earned"}}]}}]}""")).use { api ->
            val intent = EditionDeepLinkRouter.resolveDeepLink(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/rewards")).last()
            val screen = Robolectric.buildActivity(EditionRewardActivity::class.java, intent).setup()
            try {
                // Passes once the second row's text is shown, which means the first row did not
                // stop the list from drawing.
                api.waitFor { views(screen.get().window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cashback earned" } }
            } finally {
                screen.pause().stop().destroy()
            }
        }
    }
}
