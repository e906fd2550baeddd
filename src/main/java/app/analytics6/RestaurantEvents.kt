package app.analytics6

import app.analytics2.AnalyticsEvent

class RestaurantEvents {

    companion object {

        /**
         * Unset variables default to an empty string, while an explicit null passes through to the
         * builder unchanged.
         */
        fun logEvent(eventName: String?, variable1: String? = "", variable2: String? = "",
                     variable3: String? = "", variable4: String? = "", variable5: String? = "", variable6: String? = "") {

            AnalyticsEvent.builder().apply {
                this.eventName = eventName
                this.variable1 = variable1
                this.variable2 = variable2
                this.variable3 = variable3
                this.variable4 = variable4
                this.variable5 = variable5
                this.variable6 = variable6
                send()
            }
        }

        /** The restaurant page's reviews tab loaded, with the search query that opened it. */
        fun postResTabReviewLoaded(resId: String, query: String) {
            logEvent("ResTabReviewLoaded", resId, query)
        }

        fun logSeeAllTapped(resId: String, type: String, index: String) {
            // Sends resId, type and index as variables 1 to 3.
            logEvent("ResSeeAllTapped", resId, type, index)
        }

        fun logCallButtonTapped(resId: String, tabName: String) {
            logEvent("ResCallButtonTapped", resId, tabName)
        }

        fun logReviewsTapped(resId: String?, source: String) {
            logEvent("ResReviewsTapped", resId, source)
        }

        fun logSimilarRestaurantImpression(sourcePage: String, index: Int, total: Int, rank: Int) {
            // Variable 4 is left empty and sourcePage goes to variable 5, so slots stay fixed per
            // position; for example index 2 of total 10 at rank 3 sends "2", "10", "3", "",
            // sourcePage.
            logEvent("res_page_similar_restaurant_impression", index.toString(), total.toString(), rank.toString(), variable5 = sourcePage)
        }

        /**
         * A restaurant of the similar-restaurants list was tapped: the restaurant the list was
         * opened from, the tapped one and its position, with sourcePage in variable 5 as in the
         * impression event.
         */
        fun logSimilarRestaurantTapAnalytics(currentResId: Int, similarResId: Int, position: Int, sourcePage: String) {
            logEvent("res_page_similar_restaurant_tap", currentResId.toString(), similarResId.toString(), position.toString(), variable5 = sourcePage)
        }

        /**
         * A restaurant row of a restaurant's list was shown: the page (sourcePage, in variable 5
         * as in the tap event), the restaurant the list belongs to, the shown one and its position.
         */
        fun logImpression(sourcePage: String, currentResId: Int, resId: Int, position: Int) {
            logEvent("res_page_restaurant_impression", currentResId.toString(), resId.toString(), position.toString(), variable5 = sourcePage)
        }

        fun logReviewSearchBarTapped(resId: String, source: String) {
            // Skips variables 2 and 3 so that source always sits in variable 4.
            logEvent("review_search_bar_tapped", resId, variable4 = source)
        }

        fun logActionsTapped(resId: String?, source: String?) {
            logEvent("ResActionsTapped", resId, source)
        }

        fun logSearchTagsOpened(resId: String?, source: String) {
            logEvent("ResSearchTagsOpened", resId, source)
        }

        fun trackFloatingBarTap(resId: String?, action: String) {
            logEvent("ResFloatingBarTapped", resId, action)
        }
    }
}
