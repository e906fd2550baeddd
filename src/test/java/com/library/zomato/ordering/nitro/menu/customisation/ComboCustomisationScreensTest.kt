/*
 * Builds a menu in memory that holds one combo, c1, made of two groups. It opens the combo
 * customisation screen on that combo, picks an item in each group, and follows the screen to the
 * combo cart and back. ComboDetails and ComboSelectionDetails are written into private fields by
 * reflection, from JSON parsed with Gson. The menu is held in MenuSingleton, so the test swaps its
 * menuInfo in. After each test it restores menuInfo and clears customizationData and pendingTask.
 * The expected total, 160.0, is a1 at 100 plus b2 at 60.
 */
package com.library.zomato.ordering.nitro.menu.customisation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.combo.customisation.ui.ComboPagerAdapter
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboSelectionDetails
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
import java.time.Duration

/** The combo customisation screen (one page per group) and the combo cart it opens once each group has its pick. */
@RunWith(RobolectricTestRunner::class)
class ComboCustomisationScreensTest {

    private val gson = Gson()
    /**
     * Read when the test instance is built, before openCustomisation replaces it, so restoreMenu
     * can put back whatever the singleton held.
     */
    private val savedInfo = MenuSingleton.instance.menuInfo

    @After
    fun restoreMenu() {
        MenuSingleton.instance.menuInfo = savedInfo
        MenuSingleton.instance.customizationData = null
        MenuSingleton.instance.pendingTask = null
    }

    /**
     * Price and total price are set equal, so each pick adds just its own price to the combo's
     * total.
     */
    private fun item(id: String, price: Double) = ZMenuItem().apply { setId(id); setName("Item $id"); setPrice(price); setTotalPrice(price) }

    /**
     * Parses json into type with Gson and writes the result into o's private field by name. A
     * field name the class does not declare throws NoSuchFieldException.
     */
    private fun <T> set(o: Any, field: String, json: String, type: Class<T>) =
        o.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(o, gson.fromJson(json, type))

    private fun group(name: String, vararg items: ZMenuItem) = ZMenuGroup().apply {
        setName(name)
        set(this, "comboSelectionDetails", """{"onward_text":"Next","title":{"label_txt":"Pick one","selected":"Picked","default":"Choose","active":"Choosing"},
            "error_popups":{"multi_select":{"title":"Replace?","btn_label":"Yes","cancel_btn_label":"No"},"repeat_select":{"title":"Picked"}}}""", ComboSelectionDetails::class.java)
        setItems(arrayListOf(*items))
    }

    /** A menu holding combo c1 of two groups, opened as the combo list opens it (MenuPresenter's extras). */
    private fun openCustomisation(): ComboCustomisationActivity {
        val colors = """{"bg_color":"#ffffff","border_color":"#cccccc","txt_color":"#000000"}"""
        val text = """{"text":"Meal combo","color":"#000000"}"""
        val combo = item("c1", 0.0)
        set(combo, "comboDetails", """{"title":$text,"subtitle":$text,"cover_img":"","group_navigation_details":{"checked_color":"#00ff00",
            "active":$colors,"selected":$colors,"default":$colors},"review_screen_details":{"title":$text,"subtitle":$text,"savings_text":$text}}""", ComboDetails::class.java)
        combo.setGroups(arrayListOf(group("Mains", item("a1", 100.0), item("a2", 120.0)), group("Sides", item("b1", 50.0), item("b2", 60.0))))
        MenuSingleton.instance.menuInfo = ZMenuInfo().apply {
            setMenus(arrayListOf(ZMenu().apply { setCategories(arrayListOf(ZMenuCategory().apply { setItems(arrayListOf(combo)) })) }))
        }
        // item_id must be "c1" to match the combo placed in the menu above.
        val intent = Intent(RuntimeEnvironment.getApplication(), ComboCustomisationActivity::class.java)
            .putExtra("item_id", "c1").putExtra("currency", "Rs").putExtra("resId", 7).putExtra("tax_string", "incl. taxes")
        return Robolectric.buildActivity(ComboCustomisationActivity::class.java, intent).setup().get()
    }

    /** Picks the first item of the first group and the second of the second; returns the screen it starts. */
    private fun pickBoth(activity: ComboCustomisationActivity): Intent {
        // Drains the main looper so that work posted during setup has run before the pager
        // adapter's fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        for (page in 0..1) {
            // fragmentsByIndex is keyed by the page number as a string. The entry is read with !!,
            // so the test fails at once if the page has not been built.
            val fragment = (activity.viewPager.adapter as ComboPagerAdapter).fragmentsByIndex["$page"]!!
            // One index picks both the group and the item. Page 0 takes a1 (100) from Mains and
            // page 1 takes b2 (60) from Sides, for 100 + 60 = 160.
            activity.selectItem(page, fragment.comboItem.groups[page].items[page])
            // Moves the main looper's clock on by a second, so that any work posted with a delay
            // after a pick runs before the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theCustomisationShowsAPagePerGroupAndOpensTheCartOnceEachIsPicked() {
        val activity = openCustomisation()
        assertFalse(activity.isFinishing)
        // There is one page and one tab per group, so two groups give 2 of each.
        assertEquals(2, activity.viewPager.adapter!!.count)
        assertEquals(2, activity.tabRecyclerView.adapter!!.itemCount)
        assertEquals(ComboCartActivity::class.java.name, pickBoth(activity).component!!.className)
        assertEquals(160.0, activity.selectedTotalPrice, 0.001)
    }

    @Test
    fun theCartListsThePicksAndHandsTheComboBack() {
        val activity = openCustomisation()
        val cartIntent = pickBoth(activity)
        // The cart is built from the intent the customisation screen started, so it receives the
        // picks through that intent's extras.
        val cart = Robolectric.buildActivity(ComboCartActivity::class.java, cartIntent).setup().get()
        assertEquals(5, cart.recyclerView.adapter!!.itemCount)
        cart.menuButton.performClick()
        assertTrue(cart.isFinishing)
        // The cart's result is fed back by hand, because activities built separately under
        // Robolectric do not pass results to each other. The data is null, so only the result code
        // is handed over.
        shadowOf(activity).receiveResult(cartIntent, shadowOf(cart).resultCode, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The finished combo is read from the singleton, because the result handed back carried no
        // data.
        assertEquals(160.0, MenuSingleton.instance.customizationData.selectedItem.totalPrice, 0.001)
    }
}
