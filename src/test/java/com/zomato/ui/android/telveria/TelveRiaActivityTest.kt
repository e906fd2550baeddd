/*
 * Opens the TelveRia screen with nothing answering its country list request. Once loading ends, it
 * checks that the ncvContainer view shows in place of the results.
 */
package com.zomato.ui.android.telveria

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TelveRiaActivityTest {

    @Test
    fun withoutAServerTheCountryListOffersARetry() {
        val activity = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().get()
        // The API server setting points at this machine, where nothing answers.
        var waited = 0
        // Runs up to 100 rounds of 100 ms, about ten seconds, and idles the main looper each round
        // so the failed call's callback can hide the progress view.
        while (activity.views.progressView.visibility == View.VISIBLE && waited < 100) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            waited++
        }
        assertEquals(View.GONE, activity.views.progressView.visibility)
        assertEquals(View.VISIBLE, activity.views.ncvContainer.visibility)
        assertEquals(View.GONE, activity.views.resultContainer.visibility)
    }
}
