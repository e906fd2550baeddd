/*
 * Opens three nutrition activities directly under Robolectric and checks that each attaches its
 * fragment under the expected tag. The history and research intents come from their activities'
 * own createIntent helpers. The summary intent is built by class name, and that class is loaded by
 * reflection to build the activity. The starter activity only serves as a Context for the intents
 * and is never set up.
 */
package com.zomato.library.nutrition

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryActivity
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchActivity
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchFragment
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryInitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NutritionScreensTest {

    /**
     * A new, unstarted activity on each read; it is only a Context for building intents.
     */
    private val starter: Activity get() = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun theHistoryPageShowsTheHistoryOfTheDeepLinksType() {
        val intent = GenericOrderHistoryActivity.createIntent(starter, null)
        val activity = Robolectric.buildActivity(GenericOrderHistoryActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GenericOrderHistoryFragment")
        assertTrue(fragment is GenericOrderHistoryFragment)
        // With null handed to createIntent, the fragment's "extra" argument still reads
        // "nutrition", so the activity or its helper supplies that value itself.
        assertEquals("nutrition", fragment!!.requireArguments().getString("extra"))
    }

    @Test
    fun theResearchPageShowsTheResearchFragment() {
        // 7 and an empty map fill createIntent's arguments; the test checks only which fragment is
        // shown, not what they carry.
        val intent = NutritionResearchActivity.createIntent(starter, 7, emptyMap())
        val activity = Robolectric.buildActivity(NutritionResearchActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(NutritionResearchFragment.FRAGMENT_TAG)
            is NutritionResearchFragment)
    }

    @Test
    fun theSummaryPageHandsTheOrderToItsFragment() {
        // The activity class is internal to its module; the router starts it with this extra.
        val intent = Intent().setClassName(starter, "com.zomato.library.nutrition.pages.summary.GenericOrderSummaryActivity")
            .putExtra(GenericOrderSummaryInitModel.EXTRA, GenericOrderSummaryInitModel("order-5"))
        // Class.forName returns Class<*>; the cast lets buildActivity return an activity whose
        // supportFragmentManager can be read.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GenericOrderSummaryFragment")!!
        // The model sent carries only the order id, but the fragment receives one that also holds
        // "nutrition", so the activity fills that field before passing the model on; assertEquals
        // compares the two with the model's equals.
        assertEquals(GenericOrderSummaryInitModel("order-5", "nutrition"),
            fragment.requireArguments().getSerializable(GenericOrderSummaryInitModel.EXTRA))
    }
}
