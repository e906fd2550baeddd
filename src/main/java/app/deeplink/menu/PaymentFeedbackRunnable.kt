package app.deeplink.menu

import android.net.Uri
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter

/**
 * Opens the feedback on a pay-at-restaurant cart once the user is logged in; the link names the
 * restaurant by "res_id".
 */
class PaymentFeedbackRunnable(private val router: DeepLinkRouter, private val uri: Uri) : Runnable {
    override fun run() {
        val config = GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(uri.getQueryParameter("res_id")?.toIntOrNull() ?: 0)
        router.startIntents(GoldRatingActivity.createIntent(router, config))
    }
}
