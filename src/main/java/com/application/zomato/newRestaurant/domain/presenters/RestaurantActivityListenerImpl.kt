/*
 * Carries out restaurant-page UI requests against an attached activity: dialing, calling, alerts,
 * a timings popup, full-screen video, the call/booking panel, copying to the clipboard and opening
 * web links. Most methods first check that activity is set and neither finishing nor destroyed,
 * and do nothing otherwise. onResult stores a phone number and call id in fields that makeCall
 * reads, and playVideo reuses the stored call id. The activity field has to be assigned from
 * outside before any method can act.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.common.ActivityUtils
import app.permission.PermissionChecker
import app.config.token.NetworkUtils
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import dialog.listeners.ZCustomDialog
import app.ui.FragmentHelper
import app.ui.call.RestaurantCallHandler
import app.analytics6.PhotoEvents
import app.restaurant.view.RestaurantPageView
import app.ordering.view.DualListViewModel
import app.ordering.view.NoTitleDialog
import app.ordering.view.TimingViewModel
import app.location.CurrencyFormatter
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.restaurant.RestaurantCallFragment
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.library.zomato.ordering.databinding.ItemResTimingPopupBinding
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.TimingObject
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

class RestaurantActivityListenerImpl : RestaurantPageView {
    /**
     * Set from outside; while it is null, almost every request here is silently ignored.
     */
    @JvmField
    var activity: AppCompatActivity? = null

    private val dialogBuilder by lazy { ZCustomDialog.Builder(activity) }

    private var phoneNumber: String? = null

    /**
     * Stays 0 until onResult runs, and that 0 is what playVideo passes on in that case.
     */
    private var callId: Int = 0

    /**
     * Opens the dialer prefilled with the given numbers. ACTION_DIAL only shows the dialer, so no
     * call permission is needed here.
     */
    override fun showErrorMessage(resId: Int, numbers: String) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", numbers, null))
            it.startActivity(callIntent)
        }
    }

    /**
     * Both fields are stored before makeCall runs, because makeCall reads them rather than taking
     * parameters.
     */
    override fun onResult(callId: Int, phoneNum: String) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            this.phoneNumber = phoneNum
            this.callId = callId
            makeCall()
        }
    }

    override fun showReviewTag(resId: Int, reviewTag: ReviewTag?) {
        activity?.also {
            val intent = ReviewDisplayActivity.createIntent(it, resId, "restaurant_page_tag", reviewTag, null)
            it.startActivity(intent)
        }
    }

    /**
     * The dialog is rebuilt on each call. The positive button falls back to the OK string, and a
     * negative button appears only when the alert carries a negative item.
     */
    override fun showAlert(alertActionData: AlertActionData) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
            val builder = ZCustomDialog.Builder(it)
            builder.messageText = alertActionData.message
            builder.titleText = alertActionData.title
            builder.positiveText = alertActionData.postivedialogActionItem?.text ?: ResourceHelper.getString(R.string.btn_text_ok)
            if (alertActionData.negativedialogActionItem != null)
                builder.negativeText = alertActionData.negativedialogActionItem?.text ?: ResourceHelper.getString(R.string.cancel)
            builder.listener = DismissDialogListener()
            builder.show().setCancelable(true)
        }
    }

    /**
     * Turns opening hours and happy hours into timing view models and shows them in a centred
     * popup. Nothing is shown when both lists are empty and the disclaimer has no text.
     */
    override fun showHeaderTimings(timingObject: RestaurantHeaderTimingsData) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
            val disclaimer = timingObject.disclaimer
            val openingHours = timingObject.openingHours
            val happyHours = timingObject.happyHours
            val openTimingObjects: MutableList<TimingViewModel> = ArrayList(1)
            val happyHourTimingObject: MutableList<TimingViewModel> = ArrayList(1)

            // The explicit null check lets Kotlin iterate the list after CollectionUtils has
            // already ruled out empty.
            if (!CollectionUtils.isNullOrEmpty(openingHours) && openingHours != null) {
                for (openingHr in openingHours) {
                    openTimingObjects.add(TimingViewModel(TimingObject(openingHr.timing, openingHr.days)))
                }
            }

            if (!CollectionUtils.isNullOrEmpty(happyHours) && happyHours != null) {
                for (happyHour in happyHours) {
                    happyHourTimingObject.add(TimingViewModel(TimingObject(happyHour.timing, happyHour.days)))
                }
            }

            // A disclaimer with text alone is enough to show the popup, even with no timings.
            val dualListViewModel =
                if (CollectionUtils.isNullOrEmpty(openTimingObjects) && CollectionUtils.isNullOrEmpty(
                        happyHourTimingObject
                    ) && TextUtils.isEmpty(disclaimer?.text)
                ) null
                else DualListViewModel(openTimingObjects, happyHourTimingObject, disclaimer)

            if (dualListViewModel != null) {
                val inflater = LayoutInflater.from(it)
                val dataBinding = DataBindingUtil.inflate<ItemResTimingPopupBinding>(
                    inflater,
                    R.layout.item_res_timing_popup,
                    null,
                    false
                )
                val root = dataBinding.root
                val screenWidth = ViewUtils.getScreenWidth()
                // The width is 90% of the screen, using integer division. For example, 1080
                // becomes 1080 - 108 = 972 px, and 1085 becomes 1085 - 108 = 977 px.
                val popupWidth = screenWidth - screenWidth / 10
                val layoutParams = LinearLayout.LayoutParams(
                    popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                root.layoutParams = layoutParams
                val dialog: Dialog = NoTitleDialog(it)
                dialog.setContentView(root)
                dataBinding.viewmodel = dualListViewModel
                val window = dialog.window!!
                // The width is applied to the window as well as to the root's layout params, so
                // the dialog itself takes the 90% width.
                window.setLayout(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER_HORIZONTAL)
                dialog.window!!.attributes.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                dialog.show()
            }
        }
    }

    /**
     * Proceeds only when PermissionChecker.requestCallPhonePermission returns true, and then only
     * if a phone number was stored by onResult.
     */
    fun makeCall() {
        activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            if (PermissionChecker.requestCallPhonePermission(it)) {
                if (TextUtils.isEmpty(phoneNumber)) return
                RestaurantCallHandler(it, phoneNumber, callId).execute(null)
            }
        }
    }

    override fun playVideo(
        baseVideoData: BaseVideoData?,
        info: PlaybackInfo?
    ) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also { activity ->
            baseVideoData?.also {
                // Opens the player only when baseVideoData is non-null. It passes the last call id
                // stored by onResult, which is 0 if onResult never ran.
                FullScreenVideoPlayer0Activity.launch(activity, it, info, 3, callId)
            }
        }
    }

    override fun showBookingNextPage(
        resId: Int,
        data: RestaurantContactNextPageData?,
        bookingData: BookingItemModelData?,
        triggerIdentifier: String
    ) {
        // Acts only if the activity layout contains the callPopup container, because the fragment
        // is placed into that id.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed && it.findViewById<View>(R.id.callPopup) != null }?.also {

            // try to find if already exist
            val callPopup: RestaurantCallFragment? = FragmentHelper.findFragment(
                it,
                "CALL_FRAGMENT_POPUP"
            ) as? RestaurantCallFragment

            // A panel that is already added is toggled instead of replaced, so a second tap closes
            // or reopens the same fragment.
            if (callPopup?.isAdded == true) {
                callPopup.toggleCallPanel()
                return@also
            }

            val callPopup1 = RestaurantCallFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("call_data", data)
                bundle.putSerializable("booking_data", bookingData)
                bundle.putInt("RESTAURANT_ID", resId)
                val extras = it.intent.extras
                if (extras != null)
                    // putAll runs after the explicit keys, so an activity extra named call_data,
                    // booking_data or RESTAURANT_ID overwrites the value set above.
                    bundle.putAll(extras)
                this.arguments = bundle
            }

            FragmentHelper.replaceFragment(
                callPopup1,
                R.id.callPopup,
                it.supportFragmentManager,
                "CALL_FRAGMENT_POPUP"
            )
        }
    }

    /**
     * Copies the given text to the clipboard with a confirmation string.
     */
    override fun openDeepLink(addressTemplate: String) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also { activity ->
            ActivityUtils.copyToClipboard(
                activity,
                addressTemplate,
                ResourceHelper.getString(R.string.location_cpy_its_copied)
            )
        }
        // The event is sent even when there is no usable activity and nothing was copied.
        PhotoEvents.sendEvent("copy_location_tapped", "shopfront")
    }

    override fun openWebUrl(text: String) {
        // Empty or null-like input returns before the activity is checked.
        if (TextUtils.isEmpty(text)) {
            return
        }
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
            CurrencyFormatter.openUrl(it, text, null, null)
        }
    }

    override fun canShowVideo(): Boolean {
        // Returns false when no activity is attached; otherwise the result depends only on network
        // connectivity.
        return activity?.let { NetworkUtils.isNetworkConnected(it) } ?: false
    }

    /**
     * Both buttons only dismiss the dialog; no alert action is run.
     */
    private class DismissDialogListener : ZCustomDialog.ButtonListener {
        override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
            zCustomDialog.dismiss()
        }

        override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
            zCustomDialog.dismiss()
        }
    }

    companion object
}
