/*
 * Opens the popup screen in its seated flow with a seated booking parsed from server-style JSON.
 * It then checks that the restaurant's name and locality, the question and both answer labels are
 * visible. The helper texts walks the window's view tree and collects every shown text, and close
 * tears the screen down after the test.
 */
package com.zomato.android.book

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.zomato.android.book.activities.PopupActivity
import com.zomato.android.book.models.UserSeated
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The rate-your-booking popup for a seated booking: the restaurant and the seated question with its two answers. */
@RunWith(RobolectricTestRunner::class)
class SeatedRatingPageTest {

    /**
     * Read from Robolectric's runtime each time it is used; the intent below is addressed from
     * this application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so close can shut the screen down; it stays null if the test fails before the screen is
     * built.
     */
    private var screen: ActivityController<PopupActivity>? = null

    @After
    fun close() {
        // Runs the remaining lifecycle steps after the test; runCatching keeps a failure here from
        // hiding the test's own result.
        screen?.let { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Depth-first walk. A TextView gives its text only if isShown, which also needs every ancestor
     * visible, so hidden labels are left out. Buttons are TextViews too, so their labels count,
     * and any other leaf gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSeatedPopupShowsTheRestaurantAndTheQuestion() {
        // The unrated bookings answer's seated booking, as the server sends it.
        val seated = Gson().fromJson("""{"order_id":3,"provider":"MEDIO",
            "res_object":{"name":"Casa Verbena","location":{"locality_verbose":"Indiranagar, Bangalore"}},
            "seated_prompt":{"feedback_description":"Were you seated on time?","feedback_buttons":[
              {"button_text":"No","button_action":0},{"button_text":"Yes","button_action":1}]}}""", UserSeated::class.java)
        // This test opens flow 1 with the seated booking attached; the order id goes in as the
        // string "3" while the JSON carries it as a number.
        val intent = Intent(app, PopupActivity::class.java).putExtra("flow", 1).putExtra("order_id", "3")
            .putExtra("is_medio_support", true).putExtra("user_seated", seated)
        screen = Robolectric.buildActivity(PopupActivity::class.java, intent).setup()
        // Runs the tasks posted during setup, so the views hold their final text before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(screen!!.get().window.decorView)
        // Only membership is checked, so the order of Yes and No on screen is not tested; if a
        // text is missing, the message prints every shown text.
        listOf("Casa Verbena", "Indiranagar, Bangalore", "Were you seated on time?", "Yes", "No").forEach {
            assertTrue("$it not in $shown", it in shown)
        }
    }
}
