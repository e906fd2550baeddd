/*
 * Removes the TourHolder manager's view if present and discards the manager, but sets introShown
 * to true rather than clearing a flag.
 */
package com.library.zomato.ordering.menucart.tours

import app.tour.TourHolder

object OrderSchedulingGuidedTourInitializeClosure2 : () -> Unit {
    override fun invoke() {
        TourHolder.manager?.removeViewFromActivity()
        TourHolder.manager = null
        TourHolder.introShown = true
    }
}
