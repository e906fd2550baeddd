/*
 * Opens the restaurant's see-all page and its menu page with the extras their callers put. The
 * tests tap the call entry, then one of the two numbers it lists, and expect an ACTION_CALL intent
 * for that number. Every activity controller is recorded in screens and torn down in reverse order
 * after the test. The phone extra holds two numbers joined by a colon, and each test taps one of
 * them, so the tapped number is the one that must be dialled.
 */
package com.application.zomato.newRestaurant

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.view.MenuActivity
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The call panel of the restaurant's see-all page and of its menu page, as their starters open them, with the call
 * permission granted on the device: a tapped number is dialled.
 */
@RunWith(RobolectricTestRunner::class)
class CallPanelDiallingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers for the activities each test opens, kept so they can be closed after it.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun grant() {
        // Granted up front, so the tapped number is expected to start the call right away.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
    }

    @After
    fun close() {
        // Reverse order closes the newest screen first; runCatching keeps one failing teardown
        // from skipping the rest.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Searches only visible views; isShown is false when the view or any ancestor is hidden, so
     * hidden copies of the same text are skipped.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** A tap on the shown [text]: the first clickable view above it takes it. */
    private fun tap(screen: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val target = checkNotNull(shownText(screen.window.decorView, text)) { "\"$text\" is not shown" }
        // Walks up from the text to its first clickable ancestor, such as a row that wraps the
        // label, and clicks that.
        checkNotNull(generateSequence(target as View) { it.parent as? View }.firstOrNull { it.isClickable }) { "no clickable above $text" }.performClick()
        // Runs what the click posted, such as a panel opening, before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    private fun assertDialled(screen: Activity, number: String) {
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call?.action)
        assertEquals("tel:$number", call.dataString)
    }

    @Test
    fun aNumberTappedInTheSeeAllPagesCallPanelIsDialled() {
        // the extras that the menu-cart page's see-all puts
        val intent = Intent(app, SeeAllHelperActivity::class.java).putExtra("ITEMS", arrayListOf(ZTextViewItemRendererData(ZTextViewItemData(text = TextData("Menu"))))).putExtra("PAGE_TITLE", "Photos")
            .putExtra("RESTAURANT_NAME", "Cafe Lumen").putExtra("IS_BOTTOM_SHEET_MODE", false).putExtra("flow_orp", true)
            .putExtra("res_phone", "011 5550:022 6660").putExtra("res_id", 58213)
        val page = open(SeeAllHelperActivity::class.java, intent)
        tap(page, app.getString(com.application.zomato.R.string.call_us))
        tap(page, "022 6660")
        assertDialled(page, "022 6660")
    }

    @Test
    fun aNumberTappedInTheMenuPagesCallPanelIsDialled() {
        // Set before the menu page opens, so the page reads the flag on creation.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putBoolean("is_orp_enabled", true).commit()
        // the extras that the restaurant page's menu puts
        val gallery = Bundle().apply { putString("RESTAURANT_NAME", "Cafe Lumen"); putInt("RESTAURANT_ID", 58213); putString("RESTAURANT_PHONE", "011 5550:022 6660") }
        val intent = Intent(app, MenuActivity::class.java).putExtra("source", "SOURCE_RESTAURANT_PAGE")
            .putExtra("trigger_identifier", "shopfront").putExtra("BUNDLE_FOR_MENU_GALLERY", gallery)
        val page = open(MenuActivity::class.java, intent)
        tap(page, app.getString(com.application.zomato.R.string.call_res))
        tap(page, "011 5550")
        assertDialled(page, "011 5550")
    }
}
