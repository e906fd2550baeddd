/*
 * Builds and shows offer and alert UI. attachOfferSnackbar puts a type-1 or type-2 offer snackbar
 * into a container and reuses the current child when its type already matches. showAlert copies
 * alert data into popup data and passes it to showProUnlockedPopup. That method inflates a
 * transparent dialog and fills its texts, button and image. It shows the dialog, tracks an
 * impression, posts an overlay confetti run after 200 ms and can schedule an auto-dismiss. The
 * nested runnables and listeners carry the dialog and data into those later steps. isPopupShowing
 * is the one piece of state that all of them share.
 */
package app.location

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.utils.getActivity
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.menucart.listeners.ActionClickListener
import app.menucart.listeners.ItemCallbackHolder
import app.menucart.listeners.OfferSnackBarCallbacks
import app.snackbar.snippet.SnackbarSnippetView
import app.snippet.snackbar.type2.view.SnackbarSnippetType2View
import app.common.ActivityUtils
import app.utils.ResourceHelper
import app.location.TrackingDispatcher as PopupTracker

object PopupManager {
    /**
     * Set true when a popup is shown. Only ProUnlockDismissCallback and AutoDismissRunnable set it
     * back to false; DismissTrackingListener does not touch it.
     */
    var isPopupShowing = false

    /**
     * Only parent's first child is checked for reuse. A reused view gets new data in place and
     * stays attached, while a new view replaces all of parent's children. Snippet data of any
     * other type leaves snackbarView null and parent unchanged.
     */
    fun attachOfferSnackbar(
        context: Context,
        parent: FrameLayout,
        offerSnackbatData: OfferSnackBarData,
        callback: OfferSnackBarCallbacks?,
    ) {
        var snackbarView: View? = null
        var recycled = false

        when (val snackbarData = offerSnackbatData.snackbarSnippetData) {
            is SnackbarSnippetDataType2 -> {
                // The minimised state comes from the callback, keyed by offer id. With no id, no
                // callback or no stored state it becomes null, and the margin check below treats
                // null like false.
                snackbarData.showMinimisedView = offerSnackbatData.offerData?.id?.let { callback?.getSnackbarState(it) }?.showMinimisedView

                if (
                    parent.childCount > 0 &&
                    parent.getChildAt(0) is SnackbarSnippetType2View
                ) {
                    snackbarView = parent.getChildAt(0)
                    recycled = true
                } else {
                    // A new view is bound to this callback and data. A reused view keeps the
                    // listener it was first created with.
                    snackbarView = SnackbarSnippetType2View(
                        context = context,
                        interaction = SnackbarType2Listener(callback, offerSnackbatData),
                        pageSource = SnackbarPageSource.SOURCE_MENU
                    )
                }

                snackbarView?.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // A minimised snackbar has zero margins. A full one gets page-side margins on
                    // the left, right and bottom and none on top.
                    if (snackbarData.showMinimisedView == true) {
                        setMarginsFromResources(
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0
                        )
                    } else {
                        setMarginsFromResources(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.dimen_0,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                    }

                    (snackbarView as? SnackbarSnippetType2View)?.setData(snackbarData)
                }
            }
            is SnackbarSnippetDataType1 -> {
                // The offer tag is copied onto the type-1 data before binding, so the view shows
                // it.
                snackbarData.tagData = offerSnackbatData.offerTag

                if (
                    parent.childCount > 0 &&
                    parent.getChildAt(0) is SnackbarSnippetView
                ) {
                    snackbarView = parent.getChildAt(0)
                    recycled = true
                } else {
                    // As with type 2, only a newly built view gets a listener for the current
                    // callback and data.
                    snackbarView = SnackbarSnippetView(
                        context,
                        interaction = SnackbarType1Listener(callback, offerSnackbatData)
                    )
                }

                snackbarView?.apply {
                    (snackbarView as? SnackbarSnippetView)?.setData(snackbarData)
                }
            }
        }

        // Example: a parent that holds a type-1 view and receives type-2 data fails the type
        // check, so a new type-2 view replaces the old child.
        if (snackbarView != null && !recycled) {
            parent.removeAllViews()
            parent.addView(snackbarView)
        }
    }

    /**
     * Returns without showing anything when context is null or the activity is invalid. Otherwise
     * it builds a fresh CustomAlertPopupData, where the alert's message becomes the subtitle and
     * positiveAction becomes the button.
     */
    fun showAlert(
        context: Context?,
        activity: Activity?,
        alertData: AlertData,
        generalConfettiAnimation: ZLottieAnimationView?
    ) {
        if (context == null || ActivityUtils.isActivityInvalid(activity)) {
            return
        }

        val proUnlockedPopupData = CustomAlertPopupData()
        proUnlockedPopupData.header = alertData.header
        proUnlockedPopupData.title = alertData.title
        proUnlockedPopupData.subtitle = alertData.message
        proUnlockedPopupData.subtitle2 = alertData.subtitle2
        proUnlockedPopupData.actionButton = alertData.positiveAction
        proUnlockedPopupData.imageData = alertData.image
        // Setting a title font type here means the fallback of 38 in showProUnlockedPopup is not
        // used for alerts.
        proUnlockedPopupData.defaultTitleFontType = 39

        // The seconds are truncated to Int. Without auto-dismiss data the popup's own default
        // autoDismissTime stays, and only a value above zero schedules a dismissal.
        alertData.autoDismissData?.timeInSeconds?.let {
            proUnlockedPopupData.autoDismissTime = it.toInt()
        }
        proUnlockedPopupData.overlayConfettiAnimation = alertData.overlayAnimation
        proUnlockedPopupData.showingPopupId = alertData.alertId
        proUnlockedPopupData.extractAndSaveBaseTrackingData(alertData)
        showProUnlockedPopup(context, proUnlockedPopupData, generalConfettiAnimation)
    }

    /**
     * The confetti run is posted 200 ms out before the layout is inflated, on the Handler of the
     * calling thread's looper.
     */
    fun showProUnlockedPopup(
        context: Context,
        customAlertPopupData: CustomAlertPopupData,
        generalConfettiAnimation: LottieAnimationView?
    ) {
        // overlay confetti animation
        Handler().postDelayed(OverlayConfettiRunnable(generalConfettiAnimation, customAlertPopupData, context), 200)

        // The layout is inflated with no parent because the dialog's setView supplies the
        // container.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_pro_unlocked, null, false)
        val dialog = AlertDialog.Builder(context, R.style.dialog_transparent_regular)
            .setView(layout)
            .create()
        // A transparent window background lets the rounded background below show as the popup's
        // visible shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val holder = ItemCallbackHolder(layout, ProUnlockDismissCallback(dialog))

        ViewUtils.setRoundedBackground(
            holder.itemView,
            ResourceHelper.getColor(
                R.color.z_color_background
            ),
            ResourceHelper.getDimension(R.dimen.sushi_corner_radius_large)
        )

        // setting padding
        holder.itemView?.setPaddingFromResourcesDefault(top = if (customAlertPopupData.showingPopupId == "pro") {
            // Popup id "pro" gets loose top and bottom padding. Any other id, null included, gets
            // extra spacing.
            R.dimen.sushi_spacing_loose
        } else {
            R.dimen.sushi_spacing_extra
        }, bottom = if (customAlertPopupData.showingPopupId == "pro") {
            R.dimen.sushi_spacing_loose
        } else {
            R.dimen.sushi_spacing_extra
        })

        // setting header text
        holder.itemView.findViewById<ZTextView>(R.id.header)?.setZTextDataDefault(
            ZTextData.create(
                fontFamily = 25,
                textData = customAlertPopupData.header,
                colorResource = R.color.sushi_grey_800
            )
        )

        // setting title text
        holder.itemView.findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(
            ZTextData.create(
                fontFamily = customAlertPopupData.defaultTitleFontType ?: 38,
                textData = customAlertPopupData.title
            )
        )

        // setting subtitle text
        holder.itemView.findViewById<ZTextView>(R.id.subtitle)?.setZTextDataDefault(
            ZTextData.create(
                fontFamily = 24,
                textData = customAlertPopupData.subtitle
            )
        )

        // setting subtitle 2 text with padding
        if (customAlertPopupData.shouldAddCustomSubtitlePadding == true) {
            // Micro top padding on subtitle2 is applied only when the flag is true. The id-based
            // padding call after the text is bound also passes a top value.
            val subTitleTv = holder.itemView.findViewById<ZTextView>(R.id.subtitle2)
            subTitleTv?.setPadding(
                0,
                holder.itemView.context.getPixelOffset(R.dimen.sushi_spacing_micro),
                0,
                0
            )
        }

        holder.itemView.findViewById<ZTextView>(R.id.subtitle2)?.setZTextDataDefault(
            ZTextData.create(
                fontFamily = 13,
                textData = customAlertPopupData.subtitle2
            )
        )

        // Pro popups get loose spacing above subtitle2; all others get page-side spacing.
        if (customAlertPopupData.showingPopupId == "pro") {
            holder.itemView?.findViewById<ZTextView>(R.id.subtitle2)?.setPaddingFromResourcesDefault(
                top = R.dimen.sushi_spacing_loose
            )
        } else {
            holder.itemView?.findViewById<ZTextView>(R.id.subtitle2)?.setPaddingFromResourcesDefault(
                top = R.dimen.sushi_spacing_page_side
            )
        }

        // setting action button data
        val actionButton = holder.itemView.findViewById<ZButton>(R.id.actionButton)

        actionButton.updateVisibility(customAlertPopupData.actionButton)

        // Text-type or untyped buttons get compact padding, macro horizontally and mini
        // vertically. Other types keep their own padding.
        if (customAlertPopupData.actionButton?.type == "text" || customAlertPopupData.actionButton?.type == null) {
            actionButton.setPadding(
                holder.itemView.context.getPixelOffset(R.dimen.sushi_spacing_macro),
                holder.itemView.context.getPixelOffset(R.dimen.sushi_spacing_mini),
                holder.itemView.context.getPixelOffset(R.dimen.sushi_spacing_macro),
                holder.itemView.context.getPixelOffset(R.dimen.sushi_spacing_mini)
            )
        }
        // The holder passed here was built with ProUnlockDismissCallback, which clears the flag
        // and dismisses this dialog.
        actionButton.setOnClickListener(ActionClickListener(holder))

        // load the normal image
        val imageData = customAlertPopupData.imageData

        // setting animating image
        val animationUrl = imageData?.animationData?.url
        // isAnimationSet is true only with a non-empty URL and a found lottie view. In that case
        // playAnimation returns Unit, which is non-null; a missing view makes the safe call give
        // null.
        val isAnimationSet = if (!animationUrl.isNullOrEmpty()) {
            holder.itemView.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.GONE
            holder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.VISIBLE
            holder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.setAnimationFromUrl(animationUrl)
            holder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.playAnimation() != null
        } else {
            false
        }

        // falls back to the static image when no animation view could be set up
        if (!isAnimationSet) {
            // Example: no animation URL plus a non-empty image URL shows the rounded image and
            // hides the lottie view. With neither URL, both views are hidden.
            if (customAlertPopupData.imageData?.url.isNullOrEmpty() == false) {
                holder.itemView.findViewById<ZRoundedImageView>(R.id.image)?.let {
                    it.visibility = View.VISIBLE
                    it.setZImageDataOrHideDefault(
                        ZImageData.Companion.fromImageData(
                            data = customAlertPopupData.imageData
                        )
                    )
                }
                holder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.GONE
            } else {
                holder.itemView.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.GONE
                holder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.GONE
            }
        }

        // The flag is set and the impression is sent, with the tracking map, only after the dialog
        // is showing.
        dialog.show()
        isPopupShowing = true
        PopupTracker.instance.trackEvents(customAlertPopupData, "impression", customAlertPopupData.trackingHashMap)

        // The listener runs on every later dismissal, whether from the button, auto-dismiss or any
        // other path, and sends page_dismiss without the tracking map.
        dialog.setOnDismissListener(DismissTrackingListener(generalConfettiAnimation, customAlertPopupData, context))

        // auto dismiss of popup
        if (customAlertPopupData.autoDismissTime > 0) {
            // Example: an autoDismissTime of 5 posts the dismissal 5 * 1000 = 5000 ms later. Zero
            // or a negative value skips it.
            Handler().postDelayed(
                AutoDismissRunnable(dialog, generalConfettiAnimation, customAlertPopupData, context),
                (customAlertPopupData.autoDismissTime.toLong() * 1000)
            )
        }
    }

    /**
     * Shows the shared confetti view only while the popup data has an overlay URL; an empty URL
     * hides the view again. After playback ends, the listener removes itself and hides the view,
     * so each popup leaves no listener behind for the next one.
     */
    class OverlayConfettiRunnable(
        var generalConfettiAnimation: LottieAnimationView?,
        var data: CustomAlertPopupData,
        context: Context
    ) : Runnable {

        override fun run() {
            // A null animation view skips all confetti work.
            generalConfettiAnimation ?: return
            generalConfettiAnimation!!.visibility = View.VISIBLE
            if (data.overlayConfettiAnimation?.url.isNullOrEmpty()) {
                generalConfettiAnimation!!.visibility = View.GONE
            } else {
                generalConfettiAnimation!!.setAnimationFromUrl(data.overlayConfettiAnimation?.url)
                generalConfettiAnimation!!.playAnimation()
                generalConfettiAnimation!!.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        generalConfettiAnimation!!.removeAnimatorListener(this)
                        generalConfettiAnimation!!.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            }
        }
    }

    /**
     * Only sends page_dismiss for the popup's data; it does not change isPopupShowing.
     */
    class DismissTrackingListener(
        generalConfettiAnimation: LottieAnimationView?,
        var data: CustomAlertPopupData,
        context: Context
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            PopupTracker.instance.trackEvents(data, "page_dismiss")
        }
    }

    /**
     * Clears isPopupShowing first, even when the activity is gone. It dismisses only while the
     * activity behind context is valid and the dialog is still showing, so a popup already closed
     * by the button is not dismissed again.
     */
    class AutoDismissRunnable(
        var dialog: AlertDialog?,
        generalConfettiAnimation: LottieAnimationView?,
        data: CustomAlertPopupData,
        var context: Context
    ) : Runnable {
        override fun run() {
            PopupManager.isPopupShowing = false
            if (!ActivityUtils.isActivityInvalid(getActivity(context))) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Button path: clears the shared flag, then dismisses, which in turn fires
     * DismissTrackingListener.
     */
    class ProUnlockDismissCallback(var dialog: AlertDialog) : ItemCallbackHolder.ActionCallback {
        override fun onAction() {
            PopupManager.isPopupShowing = false
            dialog.dismiss()
        }
    }
}
