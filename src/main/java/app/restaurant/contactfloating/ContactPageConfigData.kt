package app.restaurant.contactfloating

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData

/**
 * What the floating contact bar reads: which buttons it shows, the bookmark and review state with
 * their badges, which buttons are disabled, and the contact page that follows.
 */
interface ContactPageConfigData {
    val saveEnabled: Boolean
    val menuEnabled: Boolean
    val shareEnabled: Boolean
    val callEnabled: Boolean
    val chatEnabled: Boolean
    val reviewEnabled: Boolean

    val isBookmarked: Boolean
    val bookmarkCount: Int
    val isBookmarkDisabled: Boolean

    val isMenuViewed: Boolean
    val menuBadgeValue: Double
    val isMenuDisabled: Boolean

    val isShareDisabled: Boolean
    val isChatDisabled: Boolean

    val nextPageData: RestaurantContactNextPageData?
}
