/*
 * Defines the calls between the restaurant page and whatever hosts it. It has getters for the
 * page's fragment, view state, presenter, metadata and floating bar data, and actions such as
 * retrying, scrolling, showing list pages, bottom sheets and sharing. Every getter returns a
 * nullable type, so callers must handle an implementer that has nothing to return, as
 * EmptyRestaurantInteractor does for all of them. The one member with a body, callRestaurant,
 * works only through getHostFragment.
 */
package app.host.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.common.views.utils.call.PhoneCallHandler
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

interface RestaurantInteractor {
    fun getRestaurantId(): String?
    fun onRetry()
    fun getRestaurantFragment(): RestaurantFragment?
    fun showFloatingBarOn(parentView: View, zFloatingBarData: ContactPageState)
    fun showFloatingBar(zFloatingBarData: ContactPageState)
    fun scrollToPosition(i: Int)
    fun getViewState(): RestaurantShopfrontViewModel?
    fun clearState()
    fun onActionItemSelected(actionItemData: ActionItemData)
    fun getDetailsData(): RestaurantPagePresenter?
    fun getPageData(): RestaurantPageView?
    fun getResultCount(): Int?
    fun showListPage(
        id: String?,
        pageTitle: String,
        items: List<UniversalRvData>,
        isSaveToDB: Boolean
    )

    fun updateItems(list: List<UniversalRvData>)
    fun getRestaurantMetaData(): RestaurantMetaData?
    fun onRatingInfoClicked(actionItemData: ActionItemData)
    fun openCard(card: String)
    fun getFloatingBarData(): ContactPageState?
    fun showBottomSheet(title: String?, bottomSheetType: BottomSheetType)
    fun openReviewsScreen(triggerPoint: String)
    fun shareRestaurant(data: ShareData?)
    fun getStateData(): RestaurantActionsView?
    fun getHostFragment(): Fragment?

    /**
     * Calls the restaurant's phone from the host fragment, asking for the call permission first;
     * nothing happens without a host fragment.
     */
    fun callRestaurant(resId: Int, phone: String?) {
        // The phone may be null and is handed to PhoneCallHandler unchanged, together with the
        // restaurant id. The handler is built on each call and is not stored.
        getHostFragment()?.let { PhoneCallHandler(it, phone, resId).show(null) }
    }
}
