/*
 * Performs one of five setup steps on a TabbedRestaurantActivity, chosen by classId. The steps
 * wire in a listener and navigator, turn a VIEW deeplink into init extras plus an analytics event,
 * bind header views and the bottom sheet, create and start the shopfront view model with its
 * rating listeners, or configure the rating blur. Each step casts activityListener to the
 * activity, and only step 1 reads router, as the Bundle it fills. Steps that look views up by id
 * need the activity's layout already in place.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.restaurant.merchantpost.NoOpRestaurantController
import app.restaurant.detail.RestaurantShopfrontViewModel
import restaurant.listeners.TabbedBottomSheetCallback
import app.restaurant.navigation.RestaurantNavigator
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import restaurant.listeners.TabbedRestaurantClickListener

/**
 * Runs one of the activity's deferred setup steps, selected by [classId].
 */
class RestaurantSetupRunnable(
    val classId: Int,
    val activityListener: Any?,
    val router: Any?
) : Runnable {

    override fun run() {
        when (classId) {
            // Step 0 gives the activity a new listener and a new navigator, and each one holds a
            // back-reference to the activity.
            0 -> {
                val activity = activityListener as TabbedRestaurantActivity
                val restaurantActivityListenerImpl = RestaurantActivityListenerImpl()
                restaurantActivityListenerImpl.activity = activity
                activity.activityListener = restaurantActivityListenerImpl
                val restaurantNavigator = RestaurantNavigator()
                restaurantNavigator.setActivity(activity)
                activity.presenter = restaurantNavigator
            }
            1 -> {
                val activity = activityListener as TabbedRestaurantActivity
                val bundle = router as Bundle
                // Only VIEW intents that carry a data URI are handled here; any other intent
                // leaves the bundle untouched and tracks nothing.
                if ("android.intent.action.VIEW" == activity.intent.action) {
                    if (activity.intent.data != null) {
                        val data = activity.intent.data
                        val intent = activity.intent
                        val pathSegments = data!!.pathSegments
                        val eventName: String
                        val secondSegment: String
                        // For the path /restaurant/123/menu the event name becomes
                        // deeplink_restaurant, res_id is stored as 123, and menu becomes the
                        // router action.
                        if (pathSegments.size > 1) {
                            val firstSegment = pathSegments[0]
                            secondSegment = pathSegments[1]
                            eventName = "deeplink_$firstSegment"
                            bundle.putString("Source", "Router")
                            // A non-numeric second segment still goes into the analytics event as
                            // variable1, but it sets no res_id.
                            if (ViewUtils.isNumeric(secondSegment)) {
                                bundle.putInt("res_id", Integer.parseInt(secondSegment))
                            }
                            if (pathSegments.size > 2 && !TextUtils.isEmpty(pathSegments[2])) {
                                bundle.putString("RESTAURANT_ROUTER_ACTION", pathSegments[2])
                            }
                            // A putExtra failure is logged instead of thrown, so the analytics
                            // event below is still tracked.
                            try {
                                intent.putExtra("Init", bundle)
                            } catch (th: Throwable) {
                                ZCrashLogger.logException(th)
                            }
                        } else {
                            // With fewer than two path segments, the event is tracked with an
                            // empty name and an empty variable1, and this step puts nothing into
                            // the intent.
                            eventName = ""
                            secondSegment = ""
                        }
                        bundle.putString("trigger_identifier", "external")
                        bundle.putString("trigger_page", "deeplink")
                        bundle.putString("event_type", "button_tap")
                        // The tracked event always carries the full deeplink URI and the
                        // EXTERNAL_DEEPLINK marker, whatever the path held.
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = eventName
                        builder.variable1 = secondSegment
                        builder.variable3 = "EXTERNAL_DEEPLINK"
                        builder.url = data.toString()
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
            }
            2 -> {
                val activity = activityListener as TabbedRestaurantActivity
                activity.overlayView = activity.findViewById<View>(R.id.background_overlay)
                activity.titleView = activity.findViewById<TextView>(R.id.title)
                val backButton = activity.findViewById<ZIconFontTextView>(R.id.backBtn)
                // Click listeners 0 and 1 are given to the back button and the overlay, and the
                // index picks each one's action inside TabbedRestaurantClickListener.
                backButton?.setOnClickListener(TabbedRestaurantClickListener(0, activity))
                activity.overlayView?.setOnClickListener(TabbedRestaurantClickListener(1, activity))
                val space = activity.findViewById<Space>(R.id.reservation_space)
                // Sets the reservation spacer's height to the status bar height, so the content
                // below starts under the status bar.
                space?.layoutParams?.height = ViewUtils.getStatusBarHeight()
                activity.sheetBackgroundView = activity.findViewById<View>(R.id.sheetBackgroundView)
                val viewGroup = activity.findViewById<ViewGroup>(R.id.sheetTabLL)
                // The behavior and its callback are created only once; running this step again
                // reuses them and simply collapses the sheet again.
                if (activity.bottomSheetBehavior == null) {
                    val viewPagerBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(viewGroup)
                    activity.bottomSheetBehavior = viewPagerBottomSheetBehavior
                    viewPagerBottomSheetBehavior?.bottomSheetCallback = TabbedBottomSheetCallback(activity)
                }
                activity.collapseBottomSheet()
            }
            3 -> {
                val activity = activityListener as TabbedRestaurantActivity
                val callbacks = TabbedRestaurantActivitySetUpViewModelCallbacksClosure(activity)
                // Missing extras fall back to an empty Bundle, so the view model always receives a
                // non-null argument.
                val extras = activity.intent.extras ?: Bundle()
                val repository = NoOpRestaurantController()
                // The view model is built with a NoOpRestaurantController as its fourth argument.
                val viewModel = RestaurantShopfrontViewModel(activity, callbacks, extras, repository)
                activity.restaurantDataHolder = viewModel
                // start() runs before the keyboard is hidden and change 691 is notified; the block
                // below only runs if restaurantDataHolder is non-null at that point.
                viewModel.start()
                activity.restaurantDataHolder?.let {
                    ViewUtils.hideKeyboard(activity)
                    it.notifyPropertyChanged(691)
                }
                val ratingBar = activity.findViewCached(R.id.ratingBar) as ZStarRatingBar?
                ratingBar?.setOnRatingChangeListener {
                    activity.onRatingBarClicked()
                    false
                }
                val ratingParent = activity.findViewCached(R.id.ratingParentLL) as LinearLayout?
                ratingParent?.setOnClickListener(TabbedRestaurantClickListener(2, activity))
            }
            4 -> {
                val activity = activityListener as TabbedRestaurantActivity
                val blurView = activity.findViewCached(R.id.resRatingBlurView) as BlurView?
                if (blurView != null) {
                    val containerRoot = activity.findViewCached(R.id.resRatingBlurContainerRoot) as LinearLayout
                    val viewGroup = containerRoot.parent as ViewGroup
                    // The blur samples the parent of the container root, clears each frame with
                    // the window's decor background, and blurs with RenderScript at radius 25.
                    blurView.setupWith(viewGroup)
                        .setFrameClearDrawable(activity.window.decorView.background)
                        .setBlurAlgorithm(RenderScriptBlur(activity))
                        .setBlurRadius(25.0f)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
