package com.library.zomato.ordering.newpromos.view

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PromoActivityTest {

    @Test
    fun thePromoPageTakesTheCartFromItsExtrasAndClosesOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java)
            .putExtra("PROMO_INIT_RES_ID", 31)
            .putExtra("PROMO_INIT_PAYMENT_ID", "4")
            .putExtra("PROMO_PAYMENT_METHOD_TYPE", "card")
            .putExtra("PROMO_INIT_PAYMENT_MODE", "pickup")
            .putExtra("PROMO_CART_BUSINESS_TYPE", "ZOMATO_PAY")
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        assertEquals(31, activity.resId)
        assertEquals(PromoActivity.BusinessType.ZOMATO_PAY, activity.businessType)
        assertTrue(activity.isPickupMode)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
