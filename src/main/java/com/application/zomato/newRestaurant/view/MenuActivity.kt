/*
 * Hosts the restaurant menu as a RestaurantInteractor whose menu fragment is built from the launch
 * intent's extras. Most interactor callbacks here are empty or return null. The live pieces are a
 * RestaurantNavigator kept in presenter and an EmptyRestaurantInteractor that shows the floating
 * bar. The navigator is created by a runnable posted from onCreate, so it is null until that
 * message runs. onDestroy detaches and drops it.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.host.callbacks.EmptyRestaurantInteractor
import app.host.callbacks.RestaurantInteractor
import app.restaurant.view.RestaurantActionsView
import restaurant.listeners.RestaurantMenuBaseActivity
import app.restaurant.contactfloating.ContactPageState
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.host.calls.RestaurantActionHandler
import app.restaurant.view.RestaurantPageView
import app.restaurant.navigation.RestaurantNavigator
import app.utils.HandlerFactory
import com.application.zomato.newRestaurant.view.fragments.MenuFragment
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.ShareData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

class MenuActivity : RestaurantMenuBaseActivity(), RestaurantInteractor {
    /**
     * Null before the posted runnable in onCreate runs and again after onDestroy. getStateData
     * hands it out as is, so callers must accept null.
     */
    var presenter: RestaurantNavigator? = null
    /**
     * Used only by showFloatingBarOn. The other callbacks do not reach it.
     */
    val delegate = EmptyRestaurantInteractor()

    override fun onRetry() {

    }

    override fun showFloatingBar(zFloatingBarData: ContactPageState) {

    }

    override fun scrollToPosition(position: Int) {

    }

    override fun clearState() {

    }

    override fun getStateData(): RestaurantActionsView? {
        return presenter
    }

    override fun getDetailsData(): RestaurantPagePresenter? {
        return null
    }

    override fun getResultCount(): Int? {
        return null
    }

    override fun openCard(card: String) {

    }

    override fun createMenuFragment(): MenuSeeAllFragment {
        val fragment = MenuFragment()
        // The activity's whole extras bundle becomes the fragment's arguments. The !! throws if
        // the activity was started without extras.
        fragment.arguments = intent.extras!!
        return fragment
    }

    override fun showListPage(
        sectionId: String?,
        pageTitle: String,
        items: List<UniversalRvData>,
        isRedVariationStagingV2: Boolean
    ) {

    }

    override fun onActionItemSelected(actionItemData: ActionItemData) {
        n7.b0.a.A0(this, actionItemData, null, 4)
    }

    override fun showBottomSheet(moduleId: String?, bottomSheetType: BottomSheetType) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no Looper on this thread, onCreate returns early and presenter stays null. Posting
        // defers creation to a later message on this looper, after onCreate has finished.
        HandlerFactory.createHandler(Looper.myLooper() ?: return).post {
            presenter = RestaurantNavigator().also {
                it.setActivity(this)
            }
        }
    }

    override fun onDestroy() {
        // Undoes the setActivity pairing made in onCreate, then clears the field so that
        // getStateData returns null from here on.
        presenter?.releaseActivity()
        presenter = null
        super.onDestroy()
    }

    override fun getRestaurantId(): String? {
        return null
    }

    override fun getViewState(): RestaurantShopfrontViewModel? {
        return null
    }

    override fun getRestaurantFragment(): RestaurantFragment? {
        return null
    }

    override fun getFloatingBarData(): ContactPageState? {
        return null
    }

    override fun getRestaurantMetaData(): RestaurantMetaData? {
        return null
    }

    override fun getPageData(): RestaurantPageView? {
        return null
    }

    override fun getHostFragment(): Fragment? {
        return null
    }

    /** The call panel's number goes to [onResult], which dials it (there is no host fragment here). */
    override fun callRestaurant(resId: Int, phone: String?) = onResult(resId, phone.orEmpty())

    override fun showFloatingBarOn(parentView: View, zFloatingBarData: ContactPageState) {
        // Showing the floating bar on a given parent view is forwarded to the delegate, whereas
        // showFloatingBar does nothing.
        delegate.showFloatingBarOn(parentView, zFloatingBarData)
    }

    override fun updateItems(list: List<UniversalRvData>) {

    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {

    }

    override fun shareRestaurant(data: ShareData?) {

    }

    override fun openReviewsScreen(triggerPoint: String) {

    }

}
