package com.library.zomato.ordering.menucart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A restaurant's menu from its order link, with served answers that carry each part: the category switcher that a
 * category snippet opens, the menu events (the header's offer sheet, the gold FAB's plan sheet,
 * the gold unlock popup) and the offer snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CategorySwitcherAndMenuEventsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ServedApi
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /** A menu of two menus ("categories" to the switcher), [extra] added to its answer and [menuExtra] to the first. */
    private fun menu(extra: String = "", menuExtra: String = "") = """{"restaurant":{"id":8830,"name":"Bowl Co","is_delivering_now":1},
        "cart_category_mapping":[]$extra,"menus":[{"menu":{"id":"m1","name":"Mains"$menuExtra,"categories":[
          {"category":{"id":"c1","name":"Bowls","items":[{"item":{"id":"i1","name":"Paneer Tikka","price":180.0,"type":"dish","visible":1}}]}}]}},
          {"menu":{"id":"m2","name":"Desserts","categories":[
          {"category":{"id":"c2","name":"Sweets","expanded_by_default":true,"items":[{"item":{"id":"i2","name":"Gulab Jamun","price":90.0,"type":"dish","visible":1}}]}}]}}]}"""

    /** A stored signed-in user starts the app and opens `zomato://order/8830`, served [menu]; [orp]: the restaurant page. */
    private fun openMenu(menu: String, orp: Boolean = false): Activity {
        val orpAnswer = """{"tabs_meta_data":{"tabs":[{"id":"menu","type":"menu","title":{"text":"MENU"},"is_selected":true,"menu":$menu}]}}"""
        server = ServedApi(mapOf("/order/menu.json/8830" to menu, "/restaurant_orp/8830" to orpAnswer))
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit()
            .putInt("uid", 7).putString("access_token", "token-7").putBoolean("is_orp_enabled", orp).commit()
        screens += Robolectric.buildActivity(Splash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order/8830").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).also { screens += it }.setup().get()
        val next = shadowOf(router).nextStartedActivity
        val page = if (orp) ResMenuCartActivity::class.java else MenuCartActivity::class.java
        assertEquals(page.name, next.component!!.className)
        return Robolectric.buildActivity(page, next).also { screens += it }.setup().get().also { waitFor("Paneer Tikka") }
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; shown: ${texts()}; requests: ${server.requests}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The shown views of the screen's windows (the page's and its sheets'), top window first. */
    @Suppress("UNCHECKED_CAST")
    private fun shownViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }.flatMap { views(it) }.filter { it.isShown }

    private fun texts() = shownViews().filterIsInstance<TextView>().map { it.text.toString().trim() }

    private fun waitFor(text: String): TextView {
        waitUntil("\"$text\"") { text in texts() }
        return shownViews().first { it is TextView && it.text.toString().trim() == text } as TextView
    }

    /** The nearest shown view that [match] takes, in [view]'s row or the rows that hold it. */
    private fun near(view: View, match: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstNotNullOf { row -> views(row).firstOrNull { match(it) && it.isShown } }

    /** The first clickable view at or above [view]: where a finger on it lands. */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHeadersOfferLinkOpensItsSheet() {
        openMenu(menu(menuExtra = ""","is_collapsible":1,"expanded_by_default":true,"offer":{"id":"of1",
            "display_only_title":{"text":"Flat 20% off"},"click_action":{"type":"open_generic_bottom_sheet",
            "open_generic_bottom_sheet":{"header":{"title":{"text":"Offer details"}},"items":[{"layout_config":{"snippet_type":"text_snippet_type_11"},
            "text_snippet_type_11":{"title":{"text":"20% off on orders above 300"}}}]}}}"""))
        tap(waitFor("Flat 20% off"))
        waitFor("Offer details")
    }

    @Test
    fun theGoldFabsActionOpensTheGoldPlanSheet() {
        openMenu(menu(""","gold_data":{"initial_state":"UNLOCK_VISIBLE","states":[{"state_type":"UNLOCK_VISIBLE","state_data":{"fab":{
            "tag":{"title":{"text":"See Gold plans"}},"click_action":{"type":"open_gold_plan_page",
            "open_gold_plan_page":{"header_title":"Gold plans","params":{"plan_id":"3"}}}}}}]}"""))
        tap(waitFor("See Gold plans"))
        // The plan sheet opens and its page asks for the plan of the action's params.
        waitUntil("the plan page's request") { server.requests.any { it.startsWith("/v2/red/homepageV15") && "plan_id=3" in it } }
    }

    /** Menu gold data whose FAB unlocks gold; the popup's success reads "Gold is on for this order". */
    private val unlockableGold = ""","gold_data":{"initial_state":"UNLOCK_VISIBLE","ui_config":{"order_unlock_msg":{"text":"Gold is on for this order"}},
            "states":[{"state_type":"UNLOCK_VISIBLE","state_data":{"fab":{"tag":{"title":{"text":"Unlock Gold"}},"click_action":{"type":"unlock_gold"}}}},
            {"state_type":"UNLOCK_COMPLETED","state_data":{"fab":{"tag":{"title":{"text":"Gold unlocked"}}}}}]}"""

    @Test
    fun anUnlockShowsThePopupAndItsEndLeavesGoldUnlocked() {
        openMenu(menu(unlockableGold))
        tap(waitFor("Unlock Gold"))
        // The popup's unlock runs to its success state, which shows the served message and leaves gold unlocked.
        waitFor("Gold is on for this order")
        waitFor("Gold unlocked")
        waitUntil("the popup's end") { "Gold is on for this order" !in texts() }
        assertTrue("Gold unlocked" in texts())
    }

    @Test
    fun theUnlockPopupShowsTheCartsGoldSavingInTheMenusCurrency() {
        openMenu(menu(""","currency":"₹"$unlockableGold"""))
        tap(waitFor("Unlock Gold"))
        // The empty cart saves nothing with gold: the popup's success says so in the menu's currency.
        waitFor("Gold is on for this order")
        assertEquals("You saved ₹0", texts().first { it.startsWith("You saved") })
    }

    @Test
    fun aCategorySnippetOpensTheSwitcherOnItsCategoryAndBackSlidesItOut() {
        val page = openMenu(menu(""","category_quick_links":{"filter_snippets":[{"layout_config":{"snippet_type":"v2_image_text_snippet_type_19","layout_type":"grid","section_count":1},
            "v2_image_text_snippet_type_19":{"items":[{"title":{"text":"Go to Desserts"},"click_action":{"type":"open_category_quick_link_menu_page",
            "open_category_quick_link_menu_page":{"category_id":"m2"}}}]}}]}"""), orp = true)
        tap(waitFor("Go to Desserts"))
        // The switcher slides in over the menu, on the tapped menu's page: its dish, not the other menu's.
        val container = page.findViewById<View>(R.id.container_category_switcher_menu_fragment)
        val switcherTexts = { views(container).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } }
        waitUntil("the switcher on Desserts") { container.translationX == 0f && "Gulab Jamun" in switcherTexts() }
        assertFalse("Paneer Tikka" in switcherTexts())
        // Its back button slides it out and leaves the menu.
        tap(views(container).first { it.id == R.id.backButton && it.isShown })
        waitUntil("the switcher's slide out") { container.translationX == container.width.toFloat() }
        assertFalse(page.isFinishing)
        assertTrue("Paneer Tikka" in texts())
    }

    @Test
    fun anOffersSnackbarShowsOnceADishIsAddedAndItsButtonRunsTheOffersAction() {
        openMenu(menu(""","additional_offers":[{"type":"offer_type_generic","offer_type_generic":{"id":"pro1","offer_category":"pro",
            "offer_snackbar":{"states":[{"state_type":"INTERMEDIATE","state_data":[{"type":"non_pro_items","data":{
            "layout_config":{"snippet_type":"snackbar_snippet_type_2"},"snackbar_snippet_type_2":{"title":{"text":"Gold saves you more"},
            "button":{"text":"Get Gold","click_action":{"type":"alert","alert":{"title":"Gold takes 20% off","positive_action":{"text":"Okay"}}}}}}}]}]}}}]"""))
        assertFalse("Gold saves you more" in texts())
        tap(near(waitFor("Paneer Tikka")) { it.id == com.zomato.ui.lib.R.id.button_add })
        waitFor("Gold saves you more")
        tap(waitFor("Get Gold"))
        waitFor("Gold takes 20% off")
    }
}
