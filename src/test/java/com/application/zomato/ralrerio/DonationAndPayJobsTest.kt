package com.application.zomato.ralrerio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.genericHeaderFragmentComponents.RalreRioHomeActivity
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartActivity
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The donation home and cart, and the pay-at-restaurant cart, as a signed-in user opens their links. */
@RunWith(RobolectricTestRunner::class)
class DonationAndPayJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var api: ServedApi? = null

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api?.close()
        OrderSDK.instance = null
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /** The launcher start of a stored user with a place, then [link] handed to the app; returns the screen it opens. */
    private fun <T : Activity> startThenFollow(answers: Map<String, String>, link: String, type: Class<T>): Pair<ServedApi, T> {
        val served = ServedApi(answers).also { api = it }
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 42).putString("access_token", "token").commit()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }
            .set(ZomatoLocationManager, ZomatoLocation().apply { addressId = 11 })
        val splash = open(Splash::class.java, null)
        served.waitFor { shadowOf(splash).nextStartedActivity }
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }
        return served to open(type, intent)
    }

    /** The shown text [text] in a laid-out row of a list, or outside lists. */
    private fun shown(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { shown(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The user scrolls [root]'s list until [text] shows. */
    private fun scrollTo(served: ServedApi, root: View, text: String): View = served.waitFor {
        shown(root, text) ?: run { lists(root).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 60) }; null }
    }

    private fun lists(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger on [view]: the first clickable view from it up takes the tap, if it is enabled. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }
        .also { assertTrue("not enabled: $it", it.isEnabled) }.performClick()

    @Test
    fun theDonationHomeShowsItsServedRows() {
        val (served, page) = startThenFollow(mapOf("ralrerio/homepage" to HOME), "zomato://feeding_india/home", RalreRioHomeActivity::class.java)
        val root = page.window.decorView
        listOf("Meals served this month", "Join a drive near you").forEach { scrollTo(served, root, it) }
    }

    @Test
    fun theDonationCartShowsItsAmountsAndAPickedOneIsSentWithTheCart() {
        val (served, page) = startThenFollow(mapOf("ralrerio/get_cart" to CART), "zomato://feeding_india/cart?campaign_id=31", RalreRioCartActivity::class.java)
        // The cart is a sheet over its host page.
        val root = served.waitFor { (page.supportFragmentManager.findFragmentByTag("RalreRioCartFragment") as? DialogFragment)?.dialog?.window?.decorView }
        scrollTo(served, root, "Rs 100")
        tap(scrollTo(served, root, "Rs 500"))
        served.waitFor { served.requests.firstOrNull { "get_cart" in it && "donate_500%22%3Atrue" in it } }
    }

    @Test
    fun thePayCartShowsItsAmountFieldAndBillAndATypedAmountIsSent() {
        val (served, page) = startThenFollow(mapOf("cashless/restaurant" to PAY), "zomato://pay/restaurant?res_id=7123&source=qr", LorneVioV2CartActivity::class.java)
        val root = page.window.decorView
        listOf("Kestrel Kitchen", "Enter bill amount").forEach { scrollTo(served, root, it) }
        served.waitFor { edits(root).firstOrNull { it.isShown } }.setText("250")
        served.waitFor { served.requests.firstOrNull { "cashless/restaurant" in it && "amount=250" in it } }
    }

    private fun edits(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { edits(root.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val HOME = """{"status":"success","results":[
            {"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"id":"t1","title":{"text":"Meals served this month"}}},
            {"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"id":"t2","title":{"text":"Join a drive near you"}}}]}"""
        const val CART = """{"status":"success","response":{"postback_params":"pb-1","donation_options":{"title":{"text":"Choose an amount"},
            "items":[{"post_key":"donate_100","amount":100,"checkbox":{"title":{"text":"Rs 100"},"is_checked":false},"subtitle1":{"text":"Feeds 4"}},
                {"post_key":"donate_500","amount":500,"checkbox":{"title":{"text":"Rs 500"},"is_checked":false},"subtitle1":{"text":"Feeds 20"}}]}}}"""
        const val PAY = """{"status":"success","can_pay":1,"postback_params":"pb-7","items":[
            {"type":"ZOMATO_PAY_RES_HEADER","id":"h","title":{"text":"Kestrel Kitchen"}},
            {"type":"BILL_ITEM_TYPE_INITIAL_AMOUNT","id":"amount","title":{"text":"Enter bill amount"},
                "capsule":{"symbol":{"text":"Rs"},"hint":{"text":"0"},"editable":1,"max_digits":6},
                "success_action":{"type":"gdp_refresh_cart","gdp_refresh_cart":{"form_key":"amount"}}}]}"""
    }
}
