package com.application.zomato.galvotro

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.viewcontroller.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The ticket cart's payment failure panel and the errors it keeps from stacking on it. */
@RunWith(RobolectricTestRunner::class)
class GalvotroCartScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anErrorIsToastedUntilThePaymentFailurePanelShows() {
        val intent = Intent(app, CartActivity::class.java).putExtra("init_model", CartActivityInitModel(12))
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        val panel = activity.findViewById<View>(R.id.gateway_failure)!!
        assertEquals(View.GONE, panel.visibility)

        activity.showError("Seats ran out")
        assertEquals("Seats ran out", ShadowToast.getTextOfLatestToast())

        activity.showAlert(null, "Payment failed", null, null)
        assertEquals(View.VISIBLE, panel.visibility)
        activity.showError("Try again")
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
