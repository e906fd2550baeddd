package app.restaurant.contactfloating

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData

/**
 * The restaurant page's user actions (bookmark, review, photo, share, direction, call) as the
 * floating contact bar shows them; the types are the user action buttons' type values. The bar's
 * save button is the bookmark, its second button (star icon, rating badge) the review; the state
 * has no chat action.
 */
class ContactPageState : ContactPageConfigData {
    var shouldDisplayFav: Boolean = false
    var shouldHideFav: Boolean = false
    var shouldDisplayFavBadge: Int = 0
    var isFavMarked: Boolean = false

    var shouldDisplayReview: Boolean = false
    var shouldHideReview: Boolean = false
    var isReviewMarked: Boolean = false
    var ratingToBeDisplayed: Double = 0.0

    var shouldHidePhoto: Boolean = false
    var shouldDisplayPhotoButton: Boolean = false

    var shouldDisplayShareIcon: Boolean = false
    var shouldDisplayDirectionIcon: Boolean = false

    var shouldHidePhoneCall: Boolean = false
    var shouldDisplayPhoneCallIcon: Boolean = false

    override var nextPageData: RestaurantContactNextPageData? = null

    override val saveEnabled: Boolean get() = shouldDisplayFav
    override val menuEnabled: Boolean get() = shouldDisplayReview
    override val shareEnabled: Boolean get() = shouldDisplayShareIcon
    override val callEnabled: Boolean get() = shouldDisplayPhoneCallIcon
    override val chatEnabled: Boolean get() = false
    override val reviewEnabled: Boolean get() = false

    override val isBookmarked: Boolean get() = isFavMarked
    override val bookmarkCount: Int get() = shouldDisplayFavBadge
    override val isBookmarkDisabled: Boolean get() = shouldHideFav

    override val isMenuViewed: Boolean get() = isReviewMarked
    override val menuBadgeValue: Double get() = ratingToBeDisplayed
    override val isMenuDisabled: Boolean get() = shouldHideReview

    override val isShareDisabled: Boolean get() = false
    override val isChatDisabled: Boolean get() = false

    companion object {
        const val TYPE_BOOKMARK = "BOOKMARK"
        const val TYPE_REVIEW = "REVIEW"
        const val TYPE_PHOTO = "PHOTO"
        const val TYPE_SHARE = "SHARE"
        const val TYPE_DIRECTION = "DIRECTION"
        const val TYPE_CALL = "CALL"

        /** The action types the state is built from, in the order they are read. */
        val ACTION_TYPES = arrayOf(TYPE_BOOKMARK, TYPE_REVIEW, TYPE_PHOTO, TYPE_SHARE, TYPE_DIRECTION, TYPE_CALL)
    }
}
