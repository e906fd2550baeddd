/*
 * Supplies a new HomeGoldFabTour on each invocation, caching nothing.
 */
package com.application.zomato.tabbed.home

object GoldFabTourInitializer : Function0<HomeGoldFabTour> {
    override fun invoke(): HomeGoldFabTour {
        return HomeGoldFabTour()
    }
}
