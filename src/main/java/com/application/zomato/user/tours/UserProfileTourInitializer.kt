/*
 * When invoked, removes the current tour view from its activity if a tour manager exists, enqueues
 * a server request to hide the tour, then clears the shared tour holder.
 */
package com.application.zomato.user.tours

import com.zomato.commons.network.retrofit.RetrofitHelper
import app.tour.data.TourApi
import app.tour.data.TourHideCallback
import app.tour.data.TourHolder

object UserProfileTourInitializer : () -> Unit {

    override fun invoke() {
        hideAndReset()
    }

    private fun hideAndReset() {
        val currentManager = TourHolder.tourManager
        currentManager?.removeViewFromActivity()
        RetrofitHelper.createService(TourApi::class.java)
            .hideTour()
            .enqueue(TourHideCallback())
        TourHolder.tourManager = null
    }

}
