package com.application.zomato.newRestaurant.domain.presenters

import android.os.Bundle
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantScreenCallbacks
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.restaurant.navigation.PhotoUploadTask
import app.restaurant.navigation.TrackEventTask
import app.restaurant.view.RestaurantActionsView
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.zdatakit.userModals.UserCompact

/**
 * The one object the restaurant page hands to all its renderers and view holders: it reads the
 * page state from the host (restaurant fragment, menu-cart activity or OBP fragment) and routes the
 * item callbacks to the host's screen actions. With no host attached every call does nothing.
 */
class RestaurantAdapterInteractionImpl(private val listener: RestaurantInteractor?) : RestaurantScreenCallbacks {

    /** The screen actions of the host; null once the host is gone. */
    internal val view: RestaurantActionsView?
        get() = listener?.getStateData()

    /** The page's view state, which reports upload progress back to the page. */
    val restaurantHolder: RestaurantShopfrontViewModel?
        get() = listener?.getViewState()

    /** The restaurant page data (metadata holder, sections, query params). */
    val resData: RestaurantPagePresenter?
        get() = listener?.getDetailsData()

    /** The shown restaurant's id, 0 while the host has none. */
    val resId: Int
        get() = listener?.getRestaurantId()?.toIntOrNull() ?: 0

    /** The search that led to this page, as the page's query params carry it. */
    val previousSearchId: String?
        get() = resData?.buildQueryParams()?.get(KEY_PREVIOUS_SEARCH_ID)

    /** The menu arrived after the menu tab was asked for: open it now. */
    fun onMenuLoaded() {
        view?.openMenu(Bundle().apply { putInt("res_id", resId) })
    }

    fun openPhotoUpload() {
        PhotoUploadTask(this).run()
    }

    fun trackEvent(params: Map<String, String>) {
        TrackEventTask(this, params).run()
    }

    fun openBooking(booking: BookingItemModelData, bundle: Bundle) {
        BookingRunnable(booking, this, bundle).run()
    }

    fun showRedData(redData: RedData, bundle: Bundle, actionItem: ActionItemData) {
        RedDataRunnable(redData, this, bundle, actionItem).run()
    }

    fun toggleBookmark(isBookmarked: Boolean) {
        RestaurantTrackRunnable(resId, this, isBookmarked).run()
    }

    fun followUser(user: UserCompact?, follow: Boolean) {
        UserFollowRunnable(user, follow).run()
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        listener?.onActionItemSelected(actionItemData)
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        listener?.onRatingInfoClicked(data)
    }

    override fun openReviewsScreen(source: String) {
        listener?.openReviewsScreen(source)
    }

    override fun scrollToPosition(pos: Int) {
        listener?.scrollToPosition(pos)
    }

    companion object {
        private const val KEY_PREVIOUS_SEARCH_ID = "previous_search_id"

        @JvmStatic
        fun getPreviousSearchId(interaction: RestaurantAdapterInteractionImpl): String? = interaction.previousSearchId
    }
}
