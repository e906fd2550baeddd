/*
 * Supplies a RestaurantInteractor whose every member either returns null or does nothing. A caller
 * can pass it wherever an interactor is required, and a subclass overrides only the members it
 * needs. Because getHostFragment returns null here, the interface's default callRestaurant also
 * does nothing unless a subclass returns a fragment.
 */
package app.host.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.restaurant.contactfloating.ContactPageState
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.restaurant.view.RestaurantPageView
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.restaurant.view.RestaurantActionsView
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.ShareData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * The class is open and its overrides are not final, so any of them can be replaced. Members left
 * alone keep the null or empty behavior.
 */
open class EmptyRestaurantInteractor : RestaurantInteractor {
    override fun getRestaurantId(): String? = null

    override fun onRetry() {
    }

    override fun getRestaurantFragment(): RestaurantFragment? {
        return null
    }

    override fun showFloatingBarOn(parentView: View, zFloatingBarData: ContactPageState) {
    }

    override fun showFloatingBar(zFloatingBarData: ContactPageState) {
    }

    override fun scrollToPosition(i: Int) {
    }

    override fun getViewState(): RestaurantShopfrontViewModel? {
        return null
    }

    override fun clearState() {
    }

    override fun onActionItemSelected(actionItemData: ActionItemData) {
    }

    override fun getDetailsData(): RestaurantPagePresenter? {
        return null
    }

    override fun getPageData(): RestaurantPageView? {
        return null
    }

    /**
     * Returns null rather than zero, so a missing count stays distinguishable from an empty
     * result.
     */
    override fun getResultCount(): Int? {
        return null
    }

    override fun showListPage(
        id: String?,
        pageTitle: String,
        items: List<UniversalRvData>,
        isSaveToDB: Boolean
    ) {
    }

    override fun updateItems(list: List<UniversalRvData>) {
    }

    override fun getRestaurantMetaData(): RestaurantMetaData? {
        return null
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
    }

    override fun openCard(card: String) {
    }

    override fun getFloatingBarData(): ContactPageState? {
        return null
    }

    override fun showBottomSheet(title: String?, bottomSheetType: BottomSheetType) {
    }

    override fun openReviewsScreen(triggerPoint: String) {
    }

    override fun shareRestaurant(data: ShareData?) {
    }

    override fun getStateData(): RestaurantActionsView? {
        return null
    }

    /**
     * Keeping this null is what turns the inherited callRestaurant into a no-op.
     */
    override fun getHostFragment(): Fragment? {
        return null
    }
}
