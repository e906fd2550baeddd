/*
 * The tests open screens through Robolectric and call their action handlers directly. The cart
 * must start a set screen with a set request code for each navigation action. Both tracking pages
 * must open or prepare a tips sheet whose model carries the page's tab id and tip amount. The
 * older tracking page must show only the tags mapped to the chosen rider rating. Reorder from an
 * order summary must start the cart without closing the summary. Every screen opened through
 * open() is torn down after the test, and the analytics singleton is cleared.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import app.crystal.order.contract.CrystalOrderActions
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import com.library.zomato.ordering.renvilin.UserLoggedInCallbacks
import com.zomato.library.payments.linkpaytm.LinkWalletActivity
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ActionItemData
import crystal.tracking.CrystalAnalytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart's navigation codes, tipping and support taps on the tracking pages, and reorder from an order's summary. */
@RunWith(RobolectricTestRunner::class)
class CartActionsAndTrackingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /** The screens each test opens, closed after it. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Adds the controller to screens before setup, so a screen whose setup throws is still torn
     * down.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).also { screens += it }.setup().get()

    @After
    fun close() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // CrystalAnalytics.instance is static. Clearing it keeps one test's tracking page from
        // leaving it set for the next.
        CrystalAnalytics.instance = null
    }

    @Test
    fun eachCartActionOpensTheScreenWhoseResultItsRequestReads() {
        // Cart Intent for restaurant 5 with a start value of 0 and no extra argument.
        val intent = MenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 5) }, 0, null)
        val activity = open(MenuCartActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idle()
        // Each pair maps an action type to the screen it must start and the request code that
        // screen's result comes back with. For example, CHANGE_PHONE must start ObriRaActivity
        // with code 301.
        val expected = listOf(
            NextActionType.CHANGE_PHONE to (ObriRaActivity::class.java to 301),
            NextActionType.LINK_WALLET to (LinkWalletActivity::class.java to 104),
            NextActionType.ADD_INSTRUCTION to (DeliveryInstructionActivity::class.java to 401)
        )
        for ((type, screen) in expected) {
            activity.handleNextAction(CartNextActionData(type, Bundle()))
            // Each call takes the next started-for-result Intent off the shadow's list. The loop
            // works only if each action starts exactly one such screen.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(type.name, screen.first.name, started.intent.component!!.className)
            assertEquals(type.name, screen.second, started.requestCode)
        }
    }

    @Test
    fun aTipOnTheTrackingPageOpensTheTipsSheetWithItsOrder() {
        val intent = Intent(app, CrystalActivityV2::class.java).putExtra("tabId", "t-1")
        try {
            val activity = open(CrystalActivityV2::class.java, intent)
            // The page is found by the tag "CrystalFragment" even on the V2 activity, and it is
            // cast to CrystalFragmentV2.
            val page = activity.supportFragmentManager.findFragmentByTag("CrystalFragment") as CrystalFragmentV2
            (page.orderPageActions as CrystalOrderActions).openTipCart(OpenTipCartAction(30.0, false, false))
            // Runs the queued fragment transactions, so the nested sheets exist before they are
            // looked up.
            shadowOf(Looper.getMainLooper()).idle()
            // The tips sheet is a child of the bottom-sheet fragment, which is itself a child of
            // the page.
            val sheet = page.childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment")!!
                .childFragmentManager.findFragmentByTag(TipsCartBottomSheet::class.java.simpleName)!!
            // The sheet's model must carry the tab id from the activity's "tabId" extra and the
            // 30.0 amount from the action.
            val model = sheet.requireArguments().getSerializable("extra_data") as TipsCartInitModel
            assertEquals("t-1", model.tabId)
            assertEquals(30.0, model.tipAmount!!, 0.0)
        } finally {
            CrystalAnalytics.instance = null
        }
    }

    @Test
    fun theOlderTrackingPageHandsItsTipToTheSheetAndLeavesOtherTapsToTheResolver() {
        // The older page takes the same "tabId" extra, here "7".
        val intent = Intent(app, CrystalActivity::class.java).putExtra("tabId", "7")
        try {
            val activity = open(CrystalActivity::class.java, intent)
            val page = activity.supportFragmentManager.findFragmentByTag("CrystalFragment") as CrystalFragment
            val model = page.crystalViewModel!!
            // A support chat link is not the page's own: the general resolver takes it.
            assertFalse(model.handleItemAction(ActionItemData("open_chat"), null))
            // true means the view model handled the tip action itself. It then publishes the
            // sheet's arguments through its bundle LiveData, which is read next.
            assertTrue(model.handleItemAction(ActionItemData("open_tip_cart", OpenTipCartAction(20.0, true, false)), null))
            val bundle = model.getBundleLiveData().value!!.content
            val tips = bundle.getSerializable("extra_data") as TipsCartInitModel
            assertEquals("7", tips.tabId)
            assertEquals(20.0, tips.tipAmount!!, 0.0)
        } finally {
            CrystalAnalytics.instance = null
        }
    }

    /** Every view under [view], itself first. */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aSecondRiderRatingShowsOnlyItsOwnTags() {
        // Builds one rate item for a title and a post_key. The key selects its tags through
        // tag_map below.
        val rate = { text: String, key: String -> """{"type":"tag","tag":{"title":{"text":"$text"}},"post_key":"$key"}""" }
        val tag = { id: Int, text: String -> """{"id":$id,"title":{"text":"$text"}}""" }
        // tag_map sends post_key "4" to tags 2 and 3 and post_key "3" to tag 1. So "Great" should
        // show Polite and On time, and "Okay" should show only Late.
        val page = """{"response":{"order_details":{"tab_id":"7"},"blocker_items":[],"items":[{"type":"rider_rating_snippet",
            "rider_rating_snippet":{"title":{"text":"Rate your rider"},"rate_items":[${rate("Great", "4")},${rate("Okay", "3")}],
            "rating":{"tag_map":{"3":[1],"4":[2,3]},"tags":[${tag(1, "Late")},${tag(2, "Polite")},${tag(3, "On time")}]}}}]}}"""
        // use closes the api when the block ends, even if an assertion fails.
        ServedApi(mapOf("order/crystal" to page)).use { api ->
            val activity = open(CrystalActivity::class.java, Intent(app, CrystalActivity::class.java).putExtra("tabId", "7"))
            val sheet = (activity.supportFragmentManager.findFragmentByTag("CrystalFragment") as CrystalFragment)
                .childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment")!!.requireView()
            // Visible on the sheet: the view and every parent up to the sheet (the sheet's own container is left
            // hidden after the first load, as nothing ends its refreshing state).
            val onSheet = { view: View -> generateSequence(view) { it.parent as? View }.takeWhile { it !== sheet.parent }.all { it.visibility == View.VISIBLE } }
            // A finger on the rate item's text: the first clickable view above it takes the tap.
            val tap = { text: String ->
                val shown = api.waitFor { views(sheet).filterIsInstance<TextView>().firstOrNull { onSheet(it) && it.text.toString() == text } }
                val target = generateSequence(shown as View) { it.parent as? View }.first { it.isClickable }
                assertTrue(text, target.isEnabled)
                target.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            // The texts of the visible ZButtons inside riderFeedbackFlexLayout views, in view
            // order.
            val shownTags = {
                views(sheet).filter { it.id == R.id.riderFeedbackFlexLayout }.flatMap { views(it) }
                    .filterIsInstance<ZButton>().filter { onSheet(it) }.map { it.text.toString() }
            }
            tap("Great")
            // Waits until "On time", the last tag, appears, then requires exactly the two tags for
            // key 4.
            assertEquals(listOf("Polite", "On time"), api.waitFor { shownTags().takeIf { "On time" in it } })
            tap("Okay")
            api.waitFor { shownTags().takeIf { "Late" in it } }
            // One more second lets any removal of the first rating's tags finish, so "Late" alone
            // proves nothing from "Great" was left behind.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf("Late"), shownTags())
        }
    }

    @Test
    fun reorderFromTheSummaryOpensTheCartAndKeepsTheSummary() {
        // A plain host activity from which start() launches the summary. The Intent it starts is
        // captured by the host's shadow.
        val host = open(Activity::class.java)
        OrderSummaryActivity.start(host, "tab-7", "12", "delivered", null, null, "history", false)
        val activity = open(OrderSummaryActivity::class.java, shadowOf(host).nextStartedActivity)
        try {
            // res_id 12 with go_to_cart set must lead to the cart.
            activity.openChatScreen(Bundle().apply { putInt("res_id", 12); putBoolean("go_to_cart", true) })
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(MenuCartActivity::class.java.name, started.component!!.className)
            // The cart Intent records the summary as the menu page's source.
            assertEquals("Order_Summary", started.getStringExtra("MenuPageSource"))
            assertFalse(activity.isFinishing)
        } finally {
            // Removes the summary from UserLoggedInCallbacks even when an assertion above fails.
            UserLoggedInCallbacks.unregister(activity)
        }
    }
}
