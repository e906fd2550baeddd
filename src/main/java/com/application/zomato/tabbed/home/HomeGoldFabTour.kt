/*
 * Holds a tour manager and finish callback, plus one flag shared process-wide.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.android.tour.TourManager

class HomeGoldFabTour {
    var tourManager: TourManager? = null
    var onFinish: () -> Unit = {}

    companion object {
        /**
         * Lives in the companion, so it is one flag shared by every instance.
         */
        var isTourActive = false
    }
}
