package app.deeplink.menu

import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity

/**
 * Opens the user's rewards (the scratch cards screen) once the user is logged in.
 */
class RewardsRunnable(private val router: DeepLinkRouter) : Runnable {
    override fun run() {
        router.startIntents(Intent(router, ReferralScratchCardActivity::class.java))
    }
}
