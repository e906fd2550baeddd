/*
 * Checks that the intent from createIntent leads the FAQ activity to add its fragment under the
 * GoldFaqFragment tag, with the same model passed on as its serialized init_model argument.
 */
package com.application.zomato.red.screens.faq

import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoldFAQActivityTest {

    @Test
    fun theFaqPageHandsItsModelToItsFragment() {
        // The second argument is what comes back as faqId, so it traces the model's round trip.
        val model = GoldFaqInitModel("1", "7", null, null, FaqPageType.TYPE_GOLD)
        val intent = GoldFAQActivity.createIntent(RuntimeEnvironment.getApplication(), model)
        val activity = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GoldFaqFragment")!!
        assertEquals("7", (fragment.requireArguments().getSerializable("init_model") as GoldFaqInitModel).faqId)
    }
}
