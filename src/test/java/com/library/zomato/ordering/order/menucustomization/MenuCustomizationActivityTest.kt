/*
 * Builds a pizza with one required single-choice size group and one optional extras group, and
 * launches the customization activity on it. It then checks the activity's working copy for the
 * preselected option and the total price, and checks that the caller's item is left as it was.
 */
package com.library.zomato.ordering.order.menucustomization

import android.content.Intent
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuCustomizationActivityTest {

    /**
     * Makes a leaf option whose id doubles as its name, with an empty group list so it has no
     * nested choices.
     */
    private fun option(id: String, price: Double) = ZMenuItem().apply { setId(id); setName(id); setPrice(price); setGroups(ArrayList()) }

    @Test
    fun aRequiredSingleChoiceIsPreselectedAndPricedIn() {
        // Min 1 and max 1 make this a required single choice, and the first option, large at 20.0,
        // is the one expected to be preselected.
        val size = ZMenuGroup().apply { setMin(1); setMax(1); setItems(arrayListOf(option("large", 20.0), option("small", 0.0))) }
        // Min 0 makes this group optional, so its cheese option is expected to stay unselected.
        val extra = ZMenuGroup().apply { setMin(0); setMax(2); setItems(arrayListOf(option("cheese", 15.0))) }
        val pizza = ZMenuItem().apply { setId("pizza"); setName("Pizza"); setPrice(100.0); setGroups(arrayListOf(size, extra)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCustomizationActivity::class.java).putExtra("selectedItem", pizza)
        val activity = Robolectric.buildActivity(MenuCustomizationActivity::class.java, intent).setup().get()

        // The 100.0 base plus 20.0 for the preselected large size gives 120.0, and the unselected
        // cheese adds nothing.
        assertEquals(120.0, activity.workingItem.totalPrice, 0.001)
        assertTrue(activity.workingItem.groups[0].items[0].isSelected)
        assertFalse(activity.workingItem.groups[1].items[0].isSelected)
        // the item the caller passed stays untouched until the choice is confirmed
        assertFalse(pizza.groups[0].items[0].isSelected)
    }
}
