/*
 * Inflates the switcher layout, parses a card from JSON with an Expose-only Gson, binds it through
 * ZResCardBaseHelper and reads the rows created in the circular switcher.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.gson.GsonBuilder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A card whose layout has the circular switcher shows its bottom rows there. */
@RunWith(RobolectricTestRunner::class)
class ResCardBottomContainerTest {

    @Test
    fun aCircularSwitcherCardShowsItsBottomRows() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_view_switcher, null)
        // Only @Expose fields are read, so the card's bottom items must be exposed for any rows to
        // exist.
        val card = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
            """{"bottom_container_items":[{"title":{"text":"Free delivery"}},{"title":{"text":"Pure veg"}},{}]}""",
            V2RestaurantCardDataType1::class.java
        )
        ZResCardBaseHelper(view).setData(card)

        val rows = view.findViewById<LinearLayout>(R.id.circular_views_switcher)!!
        assertEquals(View.VISIBLE, rows.visibility)
        // Three items are served but only two rows are expected, so the empty third item, which
        // has no title, must add none.
        assertEquals(2, rows.childCount)
        assertEquals("Free delivery", rows.getChildAt(0).findViewById<ZTextView>(R.id.bottom_container_title)!!.text.toString())
    }
}
