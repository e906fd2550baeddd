package app.ui.media.callbacks

import androidx.fragment.app.Fragment
import app.restaurant.navigation.RestaurantNavigator

/**
 * What a restaurant page host offers its tabs and sheets besides the interactor: the shown tab and
 * what brought it up, its navigator and fragment container, the reviews button, refresh and login
 * results, and the bottom sheet's slide.
 */
interface WalletViewModel {
    fun getSelectedFragment(): Fragment?
    fun getTriggerSource(): String
    fun getPresenterV14(): RestaurantNavigator?
    fun getFragmentContainerId(): Int
    fun onReviewsButtonClicked()
    fun onRefreshRequested()
    fun onLoginResult(isLoggedIn: Boolean)
    fun onBottomSheetSlide(alpha: Float, offset: Float, snapPointsPassed: Boolean, jump: Boolean, show: Boolean)
}
