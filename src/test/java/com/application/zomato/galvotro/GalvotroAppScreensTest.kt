package com.application.zomato.galvotro

import android.app.Activity
import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.data.OrderSummaryIM
import com.application.zomato.galvotro.viewcontroller.CartActivity
import com.application.zomato.galvotro.data.ShowsActivityIM
import com.application.zomato.galvotro.data.TicketActivityIM
import com.application.zomato.galvotro.data.tickets.Ticket
import com.application.zomato.galvotro.viewcontroller.OrderSummaryActivity
import com.application.zomato.galvotro.viewcontroller.ShowsActivity
import com.application.zomato.galvotro.viewcontroller.TicketActivity
import com.application.zomato.galvotro.viewcontroller.TicketsListActivity
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalvotroAppScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val host: Activity get() = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun theCartShowsTheSheetForTheEventAndClosesWithoutOne() {
        val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 0)
        val intent = Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)
        val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java, intent).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("GalvotroCartActivity")!!
        assertEquals(7, (sheet.requireArguments().getSerializable("extra_data") as GalvotroCartActionData).eventId)
        assertFalse(activity.isFinishing)

        assertTrue(Robolectric.buildActivity(GalvotroCartActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun retryOnThePaymentSheetsFailurePanelHidesThePanel() {
        val data = GalvotroCartActionData(eventId = 7, cityId = 1, postbackParams = "p", shouldUsePaymentSDK = 1)
        val intent = Intent(app, GalvotroCartActivity::class.java).putExtra("extra", data)
        val activity = Robolectric.buildActivity(GalvotroCartActivity::class.java, intent).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("GalvotroCartActivity") as BottomSheetGalvotroPaymentCart
        sheet.showRetryBanner(true, "Payment failed")
        val panel = sheet.requireView().findViewById<View>(R.id.pgFailure)!!
        assertEquals(View.VISIBLE, panel.visibility)

        panel.findViewById<View>(R.id.btn_retry)!!.performClick()
        assertEquals(View.GONE, panel.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theWebViewHandsTheUrlToItsFragmentAndHidesItsOwnToolbar() {
        val intent = ZLWebViewActivity.createIntent(host, ZLWebViewActivity.InitModel2("https://www.foodapp.example/events", title = "Tickets"))
        val activity = Robolectric.buildActivity(ZLWebViewActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ZLWebViewFragment")!!
        assertEquals("https://www.foodapp.example/events", (fragment.requireArguments().getSerializable("init_model") as ZLWebViewFragment.InitModel).url)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_layout)!!.visibility)
    }

    @Test
    fun theTicketCartIsTitledForPaymentAndClosesWithoutATicket() {
        val intent = Intent(app, CartActivity::class.java).putExtra("init_model", CartActivityInitModel(12))
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.complete_payment), activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theOrderSummaryOpensForTheOrderAndClosesWithoutOne() {
        val intent = OrderSummaryActivity.getCartActivityIntent(app, OrderSummaryIM(31))
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.galvotro_purchase_details), activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(OrderSummaryActivity::class.java, Intent(app, OrderSummaryActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theShowsPageIsTitledByTheEventAndClosesWithoutOne() {
        val intent = Intent(app, ShowsActivity::class.java).putExtra("init_model", ShowsActivityIM(5, "Comedy nights", "shows"))
        val activity = Robolectric.buildActivity(ShowsActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Comedy nights", activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(ShowsActivity::class.java, Intent(app, ShowsActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theTicketPageShowsTheTicketItIsGivenAndClosesWithoutOne() {
        val ticket = Ticket()
        val intent = TicketActivity.createIntent(host, TicketActivityIM(4, "Ticket 4", ticket))
        val activity = Robolectric.buildActivity(TicketActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Ticket 4", activity.toolbar!!.titleString)

        assertTrue(Robolectric.buildActivity(TicketActivity::class.java, Intent(app, TicketActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun theTicketListShowsItsStateViewUntilTicketsArrive() {
        val activity = Robolectric.buildActivity(TicketsListActivity::class.java, TicketsListActivity.createIntent(host)).setup().get()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.repo)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.list_ncv)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tickets_list_rv)!!.visibility)
    }
}
