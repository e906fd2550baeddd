package com.application.zomato.tabbed.home

/**
 * Ends a tour: clears the active flag, removes its view, runs onFinish, then drops its manager.
 */
class HomeGoldFabTourInitializeClosure(
    private val tour: HomeGoldFabTour
) : () -> Unit {
    override fun invoke() {
        HomeGoldFabTour.isTourActive = false
        tour.tourManager?.removeViewFromActivity()
        // Runs while tourManager is still set; it is nulled only afterwards.
        tour.onFinish.invoke()
        tour.tourManager = null
    }
}
