package navigation.photos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.nutrition.NutritionDataSource
import app.nutrition.GalvotroNavigator
import app.ui.snippet.callback.ApiCallbacks
import com.library.zomato.chat.ChatInitHelper
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * Combines the navigator and nutrition data-source contracts into one service, reachable through
 * ServiceHolder.instance.
 */
interface PhotoNavigator : GalvotroNavigator, NutritionDataSource {
    /**
     * Returns null when no gallery intent can be built. imageIndex selects the photo shown first.
     */
    fun getPhotoGalleryIntent(context: Context?,
                              photos: List<ZPhotoDetails>,
                              imageIndex: Int,
                              isReview: Boolean,
                              isEditable: Boolean): Intent?

    fun createOverlayView(activity: Activity?): View?
    /** Most callers run the action without hearing back, so the callbacks may be left out. */
    fun handleAction(context: Context, actionItemData: ActionItemData?, callbacks: ApiCallbacks? = null)

    /** Runs an action item from the activity, as the app's click-action resolver does. */
    fun executeAction(activity: Activity, actionItemData: ActionItemData) = n7.b0.a.A0(activity, actionItemData)
    /**
     * Callers should check this before calling getPhotoGalleryIntent.
     */
    fun canOpenGallery() : Boolean
    fun openUrl(context: Activity, url: String?)

    /** Opens the page of the review (or post) with the given id. */
    fun openReviewDetails(activity: Activity, reviewId: String?)
    /**
     * Closes the login flow that the given activity was opened for.
     */
    fun finishLogin(activity: Activity?)

    /** Opens the page of the order with the given id (its tab id). */
    fun openOrderPage(activity: Activity?, orderId: String?)

    /** The first crystal page's order event: opens the order's page, as openOrderPage does. */
    fun handleOrderEvent(activity: Activity?, orderTag: String?) = openOrderPage(activity, orderTag)
    fun getIntentFor(url: String, context: Context): Intent?

    fun openListing(activity: Activity, id: String?, name: String?, imageUrl: ActionItemData?, index: Int)

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun fetchCount() : Int

    fun openValdaLor(activity: Activity?, openValdaLorPageAction: OpenValdaLorPageAction)
    /**
     * Reports whether the feature is on.
     */
    fun isEnabled(): Boolean

    /** Whether the in-app update prompt may be offered; on unless a host turns it off, as BaseActivity's. */
    fun isInAppUpdateEnabled(): Boolean = true

    /** The intent that opens the page of the restaurant resId. */
    fun createRestaurantIntent(context: Context, resId: Int): Intent

    /** Opens the support chat with the given extras (its source and the order's tab id). */
    fun startChatActivity(activity: Activity, extras: Bundle) =
        activity.startActivity(Intent(activity, ChatInitHelper::class.java).putExtras(extras))

    /** Runs an order's download-invoice action, reporting its progress to callbacks. */
    fun downloadInvoice(activity: Activity, actionItemData: ActionItemData, callbacks: ApiCallbacks?) =
        handleAction(activity, actionItemData, callbacks)
}
