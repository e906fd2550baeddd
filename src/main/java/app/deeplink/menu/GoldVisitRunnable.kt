package app.deeplink.menu

import android.net.Uri
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter

/**
 * Opens the rating of a gold visit once the user is logged in; the link names the visit by
 * "visit_id" and may pre-fill the stars with "rating".
 */
class GoldVisitRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        val config = GoldFeedbackConfig.getGoldVisitRatingConfig(uri.getQueryParameter("visit_id")?.toIntOrNull() ?: 0)
        config.preFilledRating = uri.getQueryParameter("rating")?.toIntOrNull() ?: 0
        router.startIntents(GoldRatingActivity.createIntent(router, config))
    }
}
