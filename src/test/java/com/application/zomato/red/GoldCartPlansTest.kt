package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.app.ZomatoApp
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.NewCartButton
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The gold cart's plan carousel: both plans draw, and a tap on the other plan recalculates the cart for it (issue 181). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class GoldCartPlansTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()
    private lateinit var api: ServedApi

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The text views shown on the cart's sheet, or on its pay button only. */
    private fun shown(cart: FragmentActivity, payButton: Boolean = false): List<TextView> {
        val sheet = (cart.supportFragmentManager.findFragmentByTag("CyraTixFragment") as DialogFragment).requireDialog().window!!.decorView
        return views(if (payButton) views(sheet).first { it is NewCartButton } else sheet).filterIsInstance<TextView>().filter { it.isShown }
    }

    private fun waitForTexts(cart: FragmentActivity, vararg wanted: String, payButton: Boolean = false) =
        runCatching { api.waitFor { shown(cart, payButton).map { it.text.toString() }.takeIf { it.containsAll(wanted.toList()) } } }
            .getOrElse { throw AssertionError("shown: ${shown(cart, payButton).map { it.text }}", it) }

    @Test
    fun theOtherPlanShowsAndATapOnItRecalculatesTheCartForIt() {
        val answers = mutableMapOf(INIT, DEFAULT_METHOD, "red/calculate_cart" to cart(51))
        api = ServedApi(answers)
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://red_cart?plan_id=51&amount=1490").putExtra("isSourceInApp", true)).also { screens += it }.setup().get()
        val intent = shadowOf(router).nextStartedActivity
        val cart = Robolectric.buildActivity(CyraTixActivity::class.java, intent).also { screens += it }.setup().get()
        waitForTexts(cart, "3 months", "HUF 1,490", "12 months", "HUF 4,990")
        waitForTexts(cart, "Pay for 3 months Gold", "HUF 1,490", payButton = true)

        answers["red/calculate_cart"] = cart(52)
        api.waitFor { generateSequence<View>(shown(cart).first { it.text.toString() == "12 months" }) { it.parent as? View }
            .first { it.isClickable }.takeIf { it.isEnabled } }.performClick()
        val sent = api.waitFor { api.requests.lastOrNull { it.contains("red/calculate_cart") && it.contains("plan_id=52") } }
        assertTrue(sent, sent.contains("amount=4990"))
        waitForTexts(cart, "Pay for 12 months Gold", "HUF 4,990", payButton = true)
    }

    private companion object {
        val INIT = "sdk/init" to """{"status":"success"}"""
        val DEFAULT_METHOD = "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"upi",
            "payment_method_id":3,"display_text":"Asha's UPI","status":1,"default_payment_object":{"upi_option":{"upi_id":3}}}}}"""

        fun plan(id: Int, title: String, price: String, selected: Int) = (if (id == selected) "selected" else "unselected").let { state ->
            """{"id":"$id","state":"$state","state_config":{"$state":{"title":{"text":"$title"},"subtitle1":{"text":"HUF $price"},
            "click_action":{"type":"pro_refresh_cart","pro_refresh_cart":{"plan_id":"$id","amount":"${price.replace(",", "")}"}}}}}"""
        }

        /** The cart calculated for plan 51 (3 months) or 52 (12 months). */
        fun cart(selected: Int): String {
            val (title, price) = if (selected == 51) "3 months" to "1,490" else "12 months" to "4,990"
            return """{"response":{"status":"success","response":{"cart_items":[
                {"layout_config":{"snippet_type":"plan_widget_snippet_type_3","layout_type":"carousel"},"plan_widget_snippet_type_3":{"items":[
                ${plan(51, "3 months", "1,490", selected)},${plan(52, "12 months", "4,990", selected)}]}}],
                "checkout_button":{"right_button":{"title":{"text":"HUF $price"},"subtitle2":{"text":"Pay for $title Gold"}}},
                "payment_sdk_data":{"country_id":1,"amount":"${price.replace(",", "")}","online_payments_flag":"1",
                "user_details":{"is_phone_verified":1,"phone":"912345678"}}}}}"""
        }
    }
}
