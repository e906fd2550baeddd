package app.deeplink.menu

import com.application.zomato.routers.DeepLinkRouter

/**
 * Fallback for a "goto" deep link whose path cannot be routed: opens home, or login when signed
 * out.
 */
class GoToPathCallback(private val router: DeepLinkRouter) : Runnable {
    override fun run() {
        router.openHomeOrLogin()
    }
}
