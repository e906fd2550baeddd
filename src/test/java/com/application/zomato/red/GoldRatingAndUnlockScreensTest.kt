package com.application.zomato.red

import android.content.Intent
import android.view.View
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import app.red.unlock.RedUnlockViewModel
import app.red.unlock.UnlockAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gold visit's rating form (opened by the gold visit deep link) and the gold unlock page. */
@RunWith(RobolectricTestRunner::class)
class GoldRatingAndUnlockScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theVisitRatingAsksForItsFormAndShowsTheLoaderOrError() {
        // as GoldVisitRunnable opens it for zomato://...?visit_id=12
        val intent = GoldRatingActivity.createIntent(app, GoldFeedbackConfig.getGoldVisitRatingConfig(12))
        val activity = Robolectric.buildActivity(GoldRatingActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val viewModel = activity.feedbackViewModel
        // the form request goes to a server that isn't running: loading, or the error once it fails
        assertTrue(viewModel.loading || viewModel.showError)
        assertEquals(View.VISIBLE, activity.binding.progressView.parent.let { it as View }.visibility)
    }

    @Test
    fun theUnlockPageOfARestaurantListsItsItemsAndLoadsItsGoldData() {
        // the extras GoldUnlockActivity.startWithCity puts
        val intent = Intent(app, GoldUnlockActivity::class.java).putExtra("cityId", 4).putExtra("resID", 55)
        val activity = Robolectric.buildActivity(GoldUnlockActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.binding.recycler.adapter is UnlockAdapter)
        val viewModel = activity.binding.viewModel as RedUnlockViewModel
        // 2 is the loader while the restaurant's gold data is asked for, 1 the error with retry
        assertTrue(viewModel.overlayData.overlayType in 1..2)
    }
}
