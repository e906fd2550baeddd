/*
 * Logs a RES_ABOUT features-closed event, with the restaurant id and the bundleContext extra, when
 * this tabbed restaurant screen stops while finishing.
 */
package com.application.zomato.newRestaurant.view

import app.location.LocationAnalytics

class AboutRestaurantActivity : TabbedRestaurantActivity() {
    override fun onStop() {
        // A stop that is not a finish logs nothing. A null data holder sends a null id.
        if (isFinishing) {
            LocationAnalytics.trackResFeaturesClosed(
                restaurantDataHolder?.let { it.sharedData.resId.toString() },
                "RES_ABOUT",
                intent.extras?.getString("bundleContext")
            )
        }
        super.onStop()
    }

}
