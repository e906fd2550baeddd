/*
 * Removes the OfseTour manager's view if present, discards the manager, and resets impressionSent
 * to false.
 */
package com.library.zomato.ordering.menucart.tours

import app.tour.OfseTour

object O2OfseGuidedTourInitializeClosure : () -> Unit {
    override fun invoke() {
        OfseTour.manager?.removeViewFromActivity()
        OfseTour.manager = null
        OfseTour.impressionSent = false
    }
}
