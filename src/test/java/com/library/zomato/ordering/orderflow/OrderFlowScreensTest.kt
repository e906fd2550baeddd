/*
 * Launches four order-flow activities under Robolectric, each from the intent its caller builds.
 * It checks what each one hands to its init model, fragment or page data, and how each ends when
 * its input is missing. The menu test reads the init model built from the bundle, and the crystal
 * test finds its fragment by tag and reads the fragment's arguments. The payment and schedule
 * tests also launch once without their payload and expect the activity to finish at once. The
 * crystal test clears the shared static CrystalAnalytics instance afterwards.
 */
package com.library.zomato.ordering.orderflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingActivity
import crystal.tracking.CrystalAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order flow's screens: menu and cart, the order's crystal (tracking) page, its online payment and the schedule picker. */
@RunWith(RobolectricTestRunner::class)
class OrderFlowScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theMenuOpensForTheRestaurantOfItsLink() {
        // The bundle sets res_id 5 and pickup and sets no cart flag, so the init model is expected
        // to carry resId 5, isPickup true and goToCart false.
        val intent = MenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 5); putBoolean("is_pickup", true) }, 0, null)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // Runs the pending main-looper tasks so that work posted during setup finishes before the
        // asserts read the model.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, activity.initModel!!.resId)
        assertFalse(activity.initModel!!.goToCart)
        assertTrue(activity.initModel!!.isPickup)
        assertTrue(activity.presenter != null)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCrystalPageHandsItsTabToTheCrystalFragment() {
        val intent = Intent(app, CrystalActivityV2::class.java).putExtra("tabId", "t-1").putExtra("source_tracking", "order_history")
        try {
            val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
            // The activity adds its fragment under the tag CrystalFragment; the cast below relies
            // on the type check passing first.
            val fragment = activity.supportFragmentManager.findFragmentByTag("CrystalFragment")
            assertTrue(fragment is CrystalFragmentV2)
            assertEquals("t-1", fragment!!.requireArguments().getString("tabId"))
        } finally {
            // Resets the static analytics instance whether or not the asserts pass, so later tests
            // do not pick it up.
            CrystalAnalytics.instance = null
        }
    }

    @Test
    fun thePaymentPageShowsItsSheetForAPayloadAndClosesOkWithoutOne() {
        // A payload with resId 8 and amount 120.0; only resId is read back.
        val payload = NextPageDataSelectPaymentMethod().apply { resId = 8; amount = 120.0 }
        val activity = Robolectric.buildActivity(ValdeLixActivity::class.java, ValdeLixActivity.createIntent(app, payload)).setup().get()
        assertEquals(8, activity.nextPageData!!.resId)
        // With a payload present, the activity shows its bottom sheet fragment under this tag.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ValdeLixBottomSheet") != null)

        val none = Robolectric.buildActivity(ValdeLixActivity::class.java, ValdeLixActivity.createIntent(app, null)).setup().get()
        // A null payload makes the activity finish during setup.
        assertTrue(none.isFinishing)
        // Even without a payload, the activity reports RESULT_OK rather than a cancel.
        assertEquals(Activity.RESULT_OK, shadowOf(none).resultCode)
    }

    @Test
    fun theSchedulePickerShowsItsSheetAndClosesWithoutAConfig() {
        // A config with the deeplink entry point, passed under KEY_CONFIG.
        val config = OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_DEEPLINK)
        val intent = Intent(app, OrderSchedulingActivity::class.java).putExtra("KEY_CONFIG", config)
        val activity = Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") is OrderScheduleSelectorFragment)

        // Without any KEY_CONFIG extra, the activity finishes straight away instead of showing the
        // picker.
        assertTrue(Robolectric.buildActivity(OrderSchedulingActivity::class.java, Intent(app, OrderSchedulingActivity::class.java))
            .setup().get().isFinishing)
    }
}
