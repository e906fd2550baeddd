/*
 * Tears down PriorityDeliveryTour's shared state: removes the manager's view if one exists, nulls
 * the manager, and resets impressionSent to false.
 */
package com.library.zomato.ordering.menucart.tours

import app.tour.PriorityDeliveryTour

object PriorityDeliveryGuidedTourInitializeClosure : () -> Unit {

    override fun invoke() {
        PriorityDeliveryTour.manager?.removeViewFromActivity()
        PriorityDeliveryTour.manager = null
        PriorityDeliveryTour.impressionSent = false
    }
}
