package nav.deeplink

import app.plan.page.GoldPlanPageViewModel

/**
 * Opens a deeplink of the gold plan page through the page's view.
 */
object DeeplinkNavigator {
    fun openDeeplink(communicator: GoldPlanPageViewModel.ViewCommunicator, deeplink: String) {
        communicator.openDeeplink(deeplink)
    }
}
