/*
 * Checks that ValdaLorActivity passes createIntent's URL and post-back params to its fragment. It
 * also checks that a grid listing binds rows correctly as the user scrolls. The listing has ten
 * image rows with outlines, followed by twenty plain rows; it is scrolled until the last plain row
 * is laid out. Every plain row on screen must then show no image and no background. The controller
 * and the server are kept in fields so close() tears them down after either test.
 */
package com.application.zomato.user.genericlisting.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.ServedApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ValdaLorActivityTest {

    /**
     * Set only by the scrolling test; the null check in close() skips it for the other test.
     */
    private var screen: ActivityController<ValdaLorActivity>? = null
    private var api: ServedApi? = null

    @After
    fun close() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        api?.close()
    }

    @Test
    fun theListingHandsItsUrlAndParamsToItsFragment() {
        // The arguments are the URL, the post-back params, the title and a null last value; the
        // first two must come out as the fragment's GENERIC_URL and GENERIC_POST_BACK_PARAMS.
        val intent = ValdaLorActivity.createIntent(RuntimeEnvironment.getApplication(), "user/list", "pb=1", "Followers", null)
        val activity = Robolectric.buildActivity(ValdaLorActivity::class.java, intent).setup().get()
        val args = activity.supportFragmentManager.findFragmentByTag("IdProofFragment")!!.requireArguments()
        assertEquals("user/list", args.getString("GENERIC_URL"))
        assertEquals("pb=1", args.getString("GENERIC_POST_BACK_PARAMS"))
    }

    @Test
    fun plainRowsScrolledIntoViewAfterImageRowsShowNoImageAndNoOutline() {
        // Ten rows, each with an image and is_outlined set to true.
        val imageRows = (1..10).joinToString(",") {
            """{"title":{"text":"Pictured $it"},"image":{"url":"http://localhost:8080/a.png"},"is_outlined":true}"""
        }
        // Twenty rows with no image and is_outlined set to false.
        val plainRows = (1..20).joinToString(",") { """{"title":{"text":"Plain $it"},"is_outlined":false}""" }
        // The listing is served under user/list, the same URL passed to createIntent below.
        api = ServedApi(mapOf("user/list" to """{"results":[{"layout_config":{"snippet_type":"image_text_snippet_type_40",
            "layout_type":"grid","section_count":1},"image_text_snippet_type_40":{"items":[$imageRows,$plainRows]}}]}"""))
        val intent = ValdaLorActivity.createIntent(RuntimeEnvironment.getApplication(), "user/list", null, "Saved", null)
        val activity = Robolectric.buildActivity(ValdaLorActivity::class.java, intent).also { screen = it }.setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the first rows have been bound.
        api!!.waitFor { list.takeIf { it.childCount > 0 } }

        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun title(row: View) = row.findViewById<TextView>(R.id.title)?.text?.toString() ?: ""
        // Scroll down step by step, as a finger would, until the last plain row is on screen.
        api!!.waitFor {
            // Each round of waitFor scrolls a further 40 px, so the scroll moves in small steps
            // until Plain 20 is laid out.
            list.scrollBy(0, 40)
            rows().firstOrNull { title(it) == "Plain 20" }
        }
        // Plain rows on screen after the scroll are likely to be bound into holders that were
        // first used for image rows.
        val plain = rows().filter { title(it).startsWith("Plain") }
        assertTrue(plain.isNotEmpty())
        plain.forEach { row ->
            assertTrue("${title(row)} shows an image", !row.findViewById<View>(R.id.image).isShown)
            // A null background means no outline is left on a plain row.
            assertNull("${title(row)} keeps an outline", row.findViewById<View>(R.id.root_view).background)
        }
    }
}
