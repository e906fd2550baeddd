package com.zomato.library.nutrition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.ApiServer

/** The nutrition pages that the server fills, opened from their links: order history, order summary and a product's add to cart. */
@RunWith(RobolectricTestRunner::class)
class NutritionServedPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    private var server: ApiServer? = null

    /** The app's location, held by the one location manager. */
    private val location = BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }

    /** A stored user and a place, as after the start. */
    @Before
    fun signIn() {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 42).putString("access_token", "token-42").commit()
        location.set(ZomatoLocationManager, ZomatoLocation())
    }

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.close()
        location.set(ZomatoLocationManager, null)
    }

    private fun route(link: String): FragmentActivity {
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true)).also { screens.add(it) }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, next).also { screens.add(it) }.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun <T> waitFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what; requests: ${server?.requests}")
    }

    /** The list row that shows [text]. */
    private fun row(activity: Activity, text: String): View = waitFor("\"$text\" not shown") {
        views(activity.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }
            .firstNotNullOfOrNull { shown -> generateSequence(shown) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
    }

    private val snippet = """{"layout_config":{"snippet_type":"v2_res_snippet_type_1"},"v2_res_snippet_type_1":{"title":{"text":"Order #5"}}}"""

    @Test
    fun theOrderHistoryShowsItsTitleAndOrders() {
        server = ApiServer(mapOf("dote/v1/order/history" to
            """{"status":"success","header":{"title":{"text":"Your orders"}},"items":[$snippet]}"""))
        val history = route("zomato://zhistory/nutrition")
        row(history, "Your orders")
        row(history, "Order #5")
    }

    @Test
    fun theOrderSummaryShowsItsTitleAndRows() {
        server = ApiServer(mapOf("dote/v1/order" to
            """{"status":"success","header":{"title":{"text":"Order summary"}},"items":[$snippet]}"""))
        val summary = route("zomato://summary/5")
        row(summary, "Order summary")
        row(summary, "Order #5")
    }

    @Test
    fun aProductsStepperOpensItsSheetThatAddsItToTheCart() {
        runBlocking { NutritionCartManager.clearCart() }
        server = ApiServer(mapOf("dote/v1/product" to """{"status":"success","items":[
            {"layout_config":{"snippet_type":"text_snippet_type_7"},"text_snippet_type_7":{"title":{"text":"Whey Protein 1kg"},
              "stepper":{"count":0,"click_action":{"type":"nutrition_menu_item_sheet_action",
                "nutrition_menu_item_sheet_action":{"menu_item":{"sku_id":5,"variant_id":51,"cost":1200.0}}}}}}]}"""))
        val product = route("zomato://nutrition_product/5")
        val stepper = views(row(product, "Whey Protein 1kg")).first { it is ZTextSnippetType7 }
        stepper.findViewById<View>(com.zomato.ui.lib.R.id.button_add).performClick()

        val sheet = waitFor("no sheet") {
            product.supportFragmentManager.fragments.filterIsInstance<NutritionCustomisationSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        val add = sheet.requireView().findViewById<View>(R.id.addToOrderButton)
        waitFor("add to order stays disabled") { add.takeIf { it.isEnabled } }
        add.performClick()
        assertEquals(1, NutritionCartManager.cartModel.getTotalItemsInCart())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(product.supportFragmentManager.fragments.none { it is NutritionCustomisationSheet })
    }
}
