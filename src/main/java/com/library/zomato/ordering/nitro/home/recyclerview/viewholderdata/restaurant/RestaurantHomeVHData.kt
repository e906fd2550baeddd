/*
 * Holds the data a restaurant card in the home or search list binds to, as mutable properties that
 * callers fill in, and plugs into the adapter as CustomRecyclerViewData and into impression
 * tracking as ImpressionTrackable. trackImpression reports the search tracking data, then a
 * boosted-ad impression when ad metadata is present, then any attached TrackInterface. It then
 * sets impressionTracked, after which shouldTrack returns false. Reading chainOutlets copies this
 * card's shimmer flag onto each nested outlet, so parent and outlets share that state on every
 * read.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import app.location.LocationAnalytics
import app.search.tracking.SearchTrackingHelper
import app.ui.rv.data.ImpressionTrackable
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.data.homepromo.HomePromo
import com.library.zomato.ordering.nitro.home.GenericHomeData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.zdatakit.userModals.UserRating

open class RestaurantHomeVHData : CustomRecyclerViewData(), GenericHomeData, ImpressionTrackable {
    var resId: Int = 0
    var queryParam: String? = null
    private var queryParams: String? = null

    var rating: UserRating? = null
    var deepLink: String? = null
    var deliveyTime: String? = null
    var costPerPerson: String? = null
    var cuisines: String? = null
    var openTimings: String? = null
    var discountString: String? = null
    var deliveredByZomato: String? = null

    var pickupDistance: String? = null
    var deliveryEstimationInfo: String? = null

    var zomatoExclusiveText: String? = null
    var alertMessage: String? = null

    var discount: String? = null
    var isZomatoExclusive: Boolean = false
    var locality: String? = null
    var preAddress: Int = 0
    var vendorID: Int = 0
    var highlightedDishes: String? = null
    var paymentText: String? = null
    var loyaltyText: String? = null
    var resPromoObject: HomePromo? = null
    var deliveryClosingInfo: String? = null
    var outlets: String? = null
    var takeawayDistance: TextViewObject? = null
    var treatsText: String? = null
    var pickupTime: String? = null
    var lifetimeOrders: String? = null
    var takeawayPickupTime: TextViewObject? = null
    var isShouldShowShimmer: Boolean = false
    var o2InfoString: TextObject? = null
    var cftObject: TextViewObject? = null
    var runnerObject: TextViewObject? = null

    var loyaltyObj: TextViewObject? = null
    var ddtObject: TextViewObject? = null

    var title: String? = null
    var imageUrl: String? = null
    var isPickUp: Boolean = false
    var isRestaurantDelivering: Boolean = false
    var location: String? = null
    var brandLogo: String? = null
    var isBoostedAd: Boolean = false
    var contextualMenuItem: String? = null
    /**
     * Set to true by trackImpression. While it is true, shouldTrack returns false, and nothing in
     * this class sets it back.
     */
    var impressionTracked: Boolean = false
    var adsMetaData: Map<String, String>? = null
    var trackingData: TrackingData? = null
    var isFirst: Boolean = false
    var isLoadMore: Boolean = false
    var loadMoreCount: Int = 20
    var searchTrackingData: SearchTrackingData? = null

    var piggyTopRowText: String? = null
    var piggyTopRowImage: String? = null
    var piggyTopRowTextColor: String? = null
    var piggyImage: String? = null
    /**
     * Both paddings start at the nitro_side_padding pixel offset, read from resources when the
     * object is built, so ResourceHelper must be usable at construction time.
     */
    var topPadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    var bottomPadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    /**
     * This is nullable even though it defaults to false, so readers must handle null as a third
     * state.
     */
    var isSimilar: Boolean? = false
    var cardVersion: Double? = null
    var brandLogoBackground: String? = null
    // Passes this card's shimmer state on to every chain outlet before returning them
    var chainOutlets: ArrayList<RestaurantHomeVHData>? = null
        get() {
            // The guard skips the loop for null or empty lists, so the stored value is returned
            // unchanged, and the !! below relies on this check.
            if (!CollectionUtils.isNullOrEmpty(field)) {
                for (restaurant in field!!) {
                    // This overwrites the outlet's flag on every read, so a shimmer value set
                    // directly on an outlet is replaced the next time chainOutlets is accessed.
                    restaurant.isShouldShowShimmer = isShouldShowShimmer
                }
            }
            return field
        }
    var cft: String? = null
    var searchTitle: String? = null
    var searchDisplayTitle: String? = null

    var trackInterface: TrackInterface? = null

    fun setQueryParams(queryParams: String) {
        this.queryParams = queryParams
    }

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    override fun trackImpression(position: Int) {
        SearchTrackingHelper.trackImpression(searchTrackingData)
        // The ad impression is sent only when adsMetaData is non-null and isBoostedAd is true. For
        // example, a boosted card with null metadata sends nothing to LocationAnalytics.
        adsMetaData?.let {
            if (isBoostedAd) {
                LocationAnalytics.trackJadImpression(it)
            }
        }

        trackInterface?.trackImpression()
        // This is set only after all three reports, so if any of them throws, the flag stays false
        // and shouldTrack still returns true.
        impressionTracked = true
    }

    /**
     * Lets the owner attach extra impression reporting, which runs after the search and ad
     * tracking.
     */
    interface TrackInterface {
        fun trackImpression()
    }
}
