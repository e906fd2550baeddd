package com.library.tonguestun.faworderingsdk.fawpromo

import android.app.Activity
import android.content.Intent
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoActivity
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FawPromoActivityTest {

    @Test
    fun thePromoPageHandsItsParamsToTheListAndReturnsTheAppliedCode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FawPromoActivity::class.java)
            .putExtra("BUNDLE_KEY_PROMO_CODE_POST_PARAMS", "{\"cart\":1}")
        val activity = Robolectric.buildActivity(FawPromoActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(FawPromoFragment.TAG) as FawPromoFragment
        assertEquals("{\"cart\":1}", fragment.requireArguments().getString("BUNDLE_KEY_PROMO_CODE_POST_PARAMS"))
        fragment.listener!!.applyPromoCode("SAVE10", true)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("SAVE10", shadowOf(activity).resultIntent.getStringExtra("BUNDLE_KEY_PROMO_CODE"))
    }
}
