package com.library.zomato.ordering.nitro

import android.content.Intent
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.cart.BMDCartActivity
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The combos page of the "combos" deep link, and the cart it opens. */
@RunWith(RobolectricTestRunner::class)
class CombosScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theCombosPageOpensItsCartWithItsLinksQuery() {
        val intent = Intent(app, CombosActivity::class.java).putExtra("query_string", "res_id=5&combo_id=2")
        val activity = Robolectric.buildActivity(CombosActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.bt_menu)!!.performClick()
        val cart = shadowOf(activity).nextStartedActivity
        assertEquals(BMDCartActivity::class.java.name, cart.component!!.className)
        assertEquals("res_id=5&combo_id=2", cart.getStringExtra("query_string"))

        val singleton = MenuSingleton.INSTANCE
        val listeners = singleton.cartListeners?.let { ArrayList(it) }
        val pageSource = singleton.pageSource
        try {
            val bmd = Robolectric.buildActivity(BMDCartActivity::class.java, cart).setup().get()
            assertEquals("res_id=5&combo_id=2", bmd.intent.getStringExtra("query_string"))
        } finally {
            singleton.cartListeners = listeners
            singleton.pageSource = pageSource
        }
    }
}
