/*
 * Serves two promos, then opens FawPromoActivity with cart JSON under the post-params extra and
 * waits until the served titles are shown. It checks that the request carried the cart, then taps
 * Apply on the first row. The activity is expected to finish with RESULT_OK and that row's voucher
 * code.
 */
package com.library.tonguestun.faworderingsdk.fawpromo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ServedApi
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FawPromoActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, closed in
     * close().
     */
    private val server = ServedApi(mapOf("promos/get_promos.json" to """{"page":{"sections":[{"promos":[
        {"title":"Flat 50 off","voucher_code":"FLAT50","apply_text":"Apply"},
        {"title":"Free dessert","voucher_code":"SWEET","apply_text":"Apply"}]}]}}"""))

    @After
    fun close() = server.close()

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePromoPageShowsTheServedPromosAndApplyHandsBackTheCode() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FawPromoActivity::class.java)
            .putExtra("BUNDLE_KEY_PROMO_CODE_POST_PARAMS", """{"food_items":[{"id":"7","quantity":2}]}""")
        val activity = Robolectric.buildActivity(FawPromoActivity::class.java, intent).setup().get()
        // Re-reads the view tree on every call, so each check sees the current screen.
        val shown = { texts(activity.window.decorView).filter { it.isShown }.map { it.text.toString() } }
        server.waitFor { shown().takeIf { "Free dessert" in it } }
        assertTrue(shown().toString(), shown().containsAll(listOf("Flat 50 off", "FLAT50", "SWEET")))
        // The recorded request starts with the path under /v2/, followed by the posted body, which
        // must begin with the cart sent in the extra.
        assertTrue(server.requests.any { it.startsWith("/v2/promos/get_promos.json {\"food_items\":[{\"id\":\"7\"") })
        // The title's parent is the row, which also holds that promo's apply button.
        val first = texts(activity.window.decorView).first { it.text.toString() == "Flat 50 off" }.parent as View
        first.findViewById<View>(R.id.apply_button).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("FLAT50", shadowOf(activity).resultIntent.getStringExtra("BUNDLE_KEY_PROMO_CODE"))
    }
}
