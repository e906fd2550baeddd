package app.tour2

import app.utils.Prefs

internal class TourAnalytics {

    /**
     * Event names and type labels sent with guided tour analytics.
     */
    val tourEndEvent = "tour_did_end"
    val tourBackgroundTapEvent = "tour_background_tapped"
    val tourNextButtonEvent = "tour_next_button_tapped"

    val passiveType = "passive"
    val buttonTapType = "button_tap"
    val tourRestaurantPageEvent = "tour_restaurant_page"
    val shopfrontType = "shopfront"

    companion object {
        const val PREF_GUIDED_TOUR_RESTAURANT = "tabbed_restro_guided_tour"

        /**
         * The class initializer only reads the preference; nothing here stores the result.
         */
        init {
            // Reads the guided tour preference once when the class is loaded; the value is not kept
            Prefs.getBoolean(PREF_GUIDED_TOUR_RESTAURANT, false)
        }
    }
}
