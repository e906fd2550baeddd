/*
 * Checks that both ViewUtils status bar setters read their argument as a colour resource id and
 * set the resolved colour, not the raw id, on the window.
 */
package com.zomato.ui.android.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewUtilsStatusBarTest {

    @Test
    fun setStatusBarColorTakesAColourResourceIdAsItsCallersPass() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ViewUtils.setStatusBarColor(activity, R.color.sushi_black)
        // Comparing with ContextCompat.getColor shows that the id was resolved through the
        // activity's resources.
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_black), activity.window.statusBarColor)

        ViewUtils.setStatusBarColorRes(activity, R.color.sushi_white)
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_white), activity.window.statusBarColor)
    }
}
