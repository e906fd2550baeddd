/*
 * Removes the OtofTour manager's view if present, discards the manager, and resets impressionSent
 * to false.
 */
package com.library.zomato.ordering.menucart.tours

import app.tour.OtofTour

object O2OtofGuidedTourInitializeClosure : () -> Unit {

    override fun invoke() {
        OtofTour.manager?.removeViewFromActivity()
        OtofTour.manager = null
        OtofTour.impressionSent = false
    }
}
