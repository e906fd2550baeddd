package com.library.zomato.ordering.dine

import android.content.Intent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DineScreensTest {

    @Test
    fun theWelcomePageHostsItsFragmentOnlyWithAPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DineWelcomeActivity::class.java)
            .putExtra("init_model", DineWelcomeInitModel(mapOf("res_id" to "1")))
        val activity = Robolectric.buildActivity(DineWelcomeActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DineWelcomeFragment"))

        assertTrue(Robolectric.buildActivity(DineWelcomeActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theTimelineHandsItsModelToItsFragmentAndClosesOnBack() {
        val model = DineTimelineInitModel(mapOf("order_id" to "7"))
        val intent = Intent(RuntimeEnvironment.getApplication(), DineTimelineActivity::class.java).putExtra("init_model", model)
        val activity = Robolectric.buildActivity(DineTimelineActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DineTimelineFragment")!!
        assertTrue(model == fragment.requireArguments().getSerializable("init_model"))

        activity.findViewById<android.view.View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTableReviewHandsItsModelToItsFragmentAndClosesOnBack() {
        val model = DineTableReviewInitModel(mapOf("res_id" to "1"))
        val activity = Robolectric.buildActivity(
            DineTableReviewActivity::class.java,
            DineTableReviewActivity.createIntent(RuntimeEnvironment.getApplication(), model)
        ).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DineTableReviewFragment")!!
        assertTrue(model == fragment.requireArguments().getSerializable("init_model"))

        activity.findViewById<android.view.View>(R.id.backButton)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePaymentStatusShowsItsFragmentOnlyWithAModel() {
        val model = DinePaymentStatusInitModel(mapOf("order_id" to "7"))
        val activity = Robolectric.buildActivity(
            DinePaymentStatusActivity::class.java,
            DinePaymentStatusActivity.createIntent(RuntimeEnvironment.getApplication(), model)
        ).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("DinePaymentStatusFragment"))

        assertTrue(Robolectric.buildActivity(DinePaymentStatusActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theHistoryOrderHandsItsModelToItsFragment() {
        val model = DineHistoryInitModel(mapOf("order_id" to "7"))
        val intent = Intent(RuntimeEnvironment.getApplication(), DineHistoryOrderActivity::class.java)
            .putExtra("HISTORY_INIT_MODEL", model)
        val activity = Robolectric.buildActivity(DineHistoryOrderActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("DineHistoryOrderFragment")!!
        assertTrue(model == fragment.requireArguments().getSerializable("HISTORY_INIT_MODEL"))
    }
}
