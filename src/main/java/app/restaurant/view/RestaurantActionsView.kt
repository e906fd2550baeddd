/*
 * Contract the restaurant screen implements so that other code can trigger navigation, dialogs,
 * messages, permission requests and analytics through it. It extends IndexCallback, so an
 * implementor must meet that interface too. PhotoUploadTask and TrackEventTask reach it through
 * the interaction's nullable view and call it only when a view is attached.
 */
package app.restaurant.view

import android.os.Bundle
import app.ui.listener2.IndexCallback
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.commons.ZLatLng
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.TextMenu
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.zdatakit.restaurantModals.Review

interface RestaurantActionsView : IndexCallback {

    fun showRatingSummary(statusCode: Int, rating: Double, title: String?, subtitle: String?)
    fun openPhotoGallery(eventId: Bundle)
    fun openScreen(eventData: String, deepLink: Bundle)
    fun showCollection(data: CollectionData)
    fun showBookingDetails(bookingSnippetData: BookingDetails)
    fun showReview(review: Review)
    fun showTableBottomSheet(data: TabularBottomSheetData)
    fun openPhotos(eventData: Bundle)
    fun openMenu(eventData: Bundle)
    fun showLoader()
    fun showLocation(eventData: String, eventData1: ZLatLng)
    fun updateStatus(eventName: Int, msgEvent: String)
    fun showMessage(msgEvent: String)
    fun showBookingConfirmation(msgEvent: Int, eventName: String, msgEvent1: String, msgEvent2: String, msgEvent3: Int, isSuccess: Boolean)
    fun openOrderFlow(eventData: Bundle, resId: Int)
    fun openTab(resId: Int?, eventData: Bundle?)
    fun openReviews(eventData: Bundle)
    fun showRedData(eventData: RedData, showIncludedItems: Bundle?)
    fun openDirections(resId: Bundle)
    /**
     * TrackEventTask supplies the restaurant id, then the previous search id or an empty string,
     * then the caller's params map.
     */
    fun trackEvent(eventName: Int, msgEvent: String, msgEvent1: Map<String, String>)
    /**
     * PhotoUploadTask passes a Bundle holding the Int res_id, the String res_name and a
     * SelectMediaSource under source.
     */
    fun openPhotoUpload(eventData: Bundle)
    fun showImages(eventData: ArrayList<String>, resId: Int, msgEvent: Int)
    /**
     * The only member here that returns a value, a non-null String.
     */
    fun getPageTitle(): String
    fun showToast(msgEvent: String)
    fun openBookingItem(eventName: BookingItemModelData, msgEvent: Bundle?, msgEvent1: String)
    fun showMenuItems(questionId: Int, eventData: List<TextMenu>)
    fun requestPermissions(eventData: Array<String>, questionId: Int, msgEvent: String?)
    fun openShare(resId: String, eventData: String, eventName: String, msgEvent: String)
    fun setMetaData(metaData: RestaurantMetaDataHolder)
}
