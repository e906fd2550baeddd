/*
 * Tears down the delivery instruction tour's shared state: removes the manager's view if one
 * exists, discards the manager, and resets impressionSent to false.
 */
package com.library.zomato.ordering.menucart.tours

import app.tour.DeliveryInstructionTour

object O2DeliveryInstructionGuidedTourInitializeClosure : () -> Unit {

    override fun invoke() {
        DeliveryInstructionTour.manager?.removeViewFromActivity()
        DeliveryInstructionTour.manager = null
        DeliveryInstructionTour.impressionSent = false
    }
}
