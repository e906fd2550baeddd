/*
 * When invoked, this returns the TourHolder object itself, the same instance on every call.
 */
package com.library.zomato.ordering.home

import app.tour.TourHolder

object HomeListFragmentOrderSchedulingGuidedTourClosure2 : Function0<TourHolder> {
    override fun invoke(): TourHolder {
        return TourHolder
    }
}
