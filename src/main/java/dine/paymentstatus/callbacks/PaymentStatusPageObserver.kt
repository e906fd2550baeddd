/*
 * Renders a DinePaymentStatusPageModel onto the fragment's view in a fixed order: overlay, refresh
 * loader, page colour, header, top container, list items and bottom button. Every section except
 * the refresh loader runs only when its update flag is set, so an unflagged section keeps whatever
 * it last showed. The observer shares state with the fragment: isFirstLoad is set when an overlay
 * is shown and is cleared by the next non-empty list update, and animationData remembers the
 * current top animation so that it is not reloaded. Every view is looked up through requireView,
 * so the fragment's view must exist when this runs.
 */
package dine.paymentstatus.callbacks

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.StatusBarHost
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.animateBackgroundColorChange
import com.zomato.ui.lib.utils.setZTextDataDefault

class PaymentStatusPageObserver<T>(val fragment: DinePaymentStatusFragment): Observer<Any?> {
    override fun onChanged(model: Any?) {
        // Throws if the emitted value is null or of another type.
        model as DinePaymentStatusPageModel
        with(DinePaymentStatusFragment) {
            if (model.updateOverlay) {
                fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
                    ?.setItem(model.nitroOverlayData)

                // A non-zero overlay type arms isFirstLoad, so the next non-empty list update
                // plays the list layout animation.
                if (model.nitroOverlayData.overlayType != 0) {
                    fragment.isFirstLoad = true
                }
            }

            if (model.showRefreshLoader) {
                // The colour is read only when the page background is a ColorDrawable. If it is
                // not, for example after the page colour section below clears the background, the
                // loader backdrop and spinner keep their previous colours, and only the visibility
                // changes.
                val pageBgColor =
                    (fragment.requireView().findViewById<LinearLayout>(R.id.pageContainer).background as? ColorDrawable)?.color
                pageBgColor?.let {
                    fragment.requireView().findViewById<View>(R.id.refreshLoaderBgView)
                        .setBackgroundColor(it)
                    // The spinner is tinted from the same page colour, passed through ViewUtils.darkenColor
                    // with 0.6f.
                    fragment.requireView().findViewById<ProgressBar>(R.id.refreshLoader).indeterminateDrawable?.setColorFilter(
                        ViewUtils.darkenColor(it, 0.6f),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                fragment.requireView().findViewById<FrameLayout>(R.id.refreshLoaderView)
                    .setVisibility(View.VISIBLE)
            } else {
                fragment.requireView().findViewById<FrameLayout>(R.id.refreshLoaderView)
                    .setVisibility(View.GONE)
            }

            if (model.updatePageColor) {
                val color = model.pageBgColor
                if (color != null) {
                    // Fades the page to the new colour over 700 ms. The status bar then gets the
                    // same colour resolved against the activity, but only while the fragment is
                    // attached and the activity is alive.
                    fragment.requireView().findViewById<View>(R.id.pageContainer).animateBackgroundColorChange(
                        color,
                        700L
                    )
                    val colorType = StatusBarConfig.StatusBarColorType.DARK
                    fragment.takeIf { it.isAdded }?.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val statusBarConfig = StatusBarConfig(
                                true,
                                colorType,
                                color.getColor(activity)
                            )
                            fragment.get(StatusBarHost::class.java)?.setStatusBarConfig(statusBarConfig)
                        }
                    }
                } else {
                    // A null colour removes the background entirely rather than animating toward a
                    // default.
                    fragment.requireView().findViewById<LinearLayout>(R.id.pageContainer)
                        .background = null
                }
            }

            if (model.updatePageHeader) {
                model.pageHeaderData?.let {
                    // The cross button turns white when header data exists and black when it is
                    // absent.
                    fragment.requireView().findViewById<ZIconFontTextView>(R.id.crossButton)
                        .setTextColor(fragment.requireView().findViewById<TextView>(R.id.crossButton).context.resources.getColor(
                            R.color.sushi_white
                        ))

                    it.activeOrders?.let { activeOrders ->
                        val activeOrdersSize = activeOrders.orders?.size ?: 0
                        fragment.requireView().findViewById<TextView>(R.id.pageHeaderIcon)
                            .setVisibility(
                                if (activeOrdersSize > 1) View.VISIBLE else View.GONE
                            )
                        // getOrNull keeps a selected index outside the list from throwing. The
                        // title passed on is then null.
                        fragment.requireView().findViewById<ZTextView>(R.id.pageHeaderTitle)
                            .setZTextDataDefault(activeOrders.orders?.getOrNull(activeOrders.selected)?.title)

                        if (it.showTooltip) {
                            // Posted 200 ms later on the title view, so the tooltip appears after
                            // this layout pass. OrderSwitchTooltip checks again that the fragment
                            // is still attached before it shows anything.
                            fragment.requireView().findViewById<ZTextView>(R.id.pageHeaderTitle)
                                .postDelayed(
                                    OrderSwitchTooltip(
                                        fragment,
                                        it.tooltipMessage
                                    ), 200
                                )
                        }

                    } ?: run {
                        // With no active orders, the header shows the plain page title and no
                        // switch icon.
                        fragment.requireView().findViewById<ZTextView>(R.id.pageHeaderTitle)
                            .setZTextDataDefault(it.pageTitle)
                        fragment.requireView().findViewById<TextView>(R.id.pageHeaderIcon)
                            .setVisibility(View.GONE)
                    }

                    // A new listener bound to the current header data replaces the old one on
                    // every header update. PageTitleClickListener reaches it through performClick.
                    fragment.requireView().findViewById<LinearLayout>(R.id.pageTitleContainer)
                        .setOnClickListener(
                            HeaderClickListener(
                                fragment,
                                it
                            )
                        )
                } ?: run {
                    // With no header data, the title, the switch icon and the active orders list
                    // are all hidden.
                    fragment.requireView().findViewById<ZIconFontTextView>(R.id.crossButton)
                        .setTextColor(fragment.requireView().findViewById<TextView>(R.id.crossButton).context.resources.getColor(
                            R.color.sushi_black
                        ))
                    fragment.requireView().findViewById<ZTextView>(R.id.pageHeaderTitle)
                        .setVisibility(View.GONE)
                    fragment.requireView().findViewById<ZIconFontTextView>(R.id.pageHeaderIcon)
                        .setVisibility(View.GONE)
                    fragment.requireView().findViewById<RecyclerView>(R.id.activeOrdersRv)
                        .setVisibility(View.GONE)
                }
            }

            if (model.updateTopContainerData) {
                model.topContainerData?.let {
                    fragment.requireView().findViewById<LinearLayout>(R.id.topContainer)
                        .setVisibility(View.VISIBLE)
                    fragment.requireView().findViewById<ZTextView>(R.id.topContainerTitle)
                        .setZTextDataDefault(it.title)
                    fragment.requireView().findViewById<ZTextView>(R.id.topContainerSubtitle)
                        .setZTextDataDefault(it.subtitle)
                    fragment.requireView().findViewById<ZTextView>(R.id.topContainerSubtitle1)
                        .setZTextDataDefault(it.subtitle1)
                    fragment.requireView().findViewById<ZTextView>(R.id.topContainerSubtitle2)
                        .setZTextDataDefault(it.subtitle2)
                    fragment.requireView().findViewById<ZTextView>(R.id.topContainerSubtitle3)
                        .setZTextDataDefault(it.subtitle3)
                    // The animation is a square 30% of the device width, for example 1080 gives 324.
                    val lottieViewSize = ViewUtils.getDeviceWidth() * 30 / 100
                    // Reassigning the same params object makes the view take the new size into its
                    // next layout.
                    fragment.requireView().findViewById<ZLottieAnimationView>(R.id.topContainerLottieView).layoutParams.apply {
                            width = lottieViewSize
                            height = lottieViewSize
                            fragment.requireView().findViewById<ZLottieAnimationView>(R.id.topContainerLottieView).layoutParams = this
                        }
                    val animationData = it.image?.animationData
                    val imageUrl = animationData?.url
                    val imageName = animationData?.imageName
                    // Skip reloading when the same animation is already set
                    if (!imageUrl.isNullOrEmpty() && fragment.animationData?.url == imageUrl) {
                        return@let
                    }
                    // The asset-name check mirrors the URL check above. On either early return,
                    // the view's visibility and the stored animationData are left as they were.
                    if (!imageName.isNullOrEmpty() && fragment.animationData?.imageName == imageName) {
                        return@let
                    }
                    // Stored before the null check, so null clears the memory and the next
                    // non-null animation always reloads.
                    fragment.animationData = animationData

                    animationData?.let { animationData ->
                        val lottieAnimationView =
                            fragment.requireView().findViewById<ZLottieAnimationView>(R.id.topContainerLottieView)
                        // Stops the running animation before the view is reconfigured for the new
                        // one.
                        fragment.stopLottieAnimation()

                        // -1 repeats forever, a single run when repeating is turned off
                        val repeatCount =
                            if (animationData.repeat != false) animationData.repeatCount
                                ?: -1 else 0
                        lottieAnimationView.repeatCount = repeatCount
                        lottieAnimationView.repeatMode = 1
                        // When both are present, the bundled asset name wins over the URL.
                        if (!imageName.isNullOrEmpty()) {
                            lottieAnimationView.setAnimation(imageName)
                        } else if (imageUrl != null) {
                            lottieAnimationView.setAnimationFromUrl(imageUrl)
                        }

                        // A null animate flag counts as enabled. Playback starts 400 ms later
                        // through PostAnimationRunnable, while a disabled animation jumps straight
                        // to its last frame.
                        if (animationData.animate != false) {
                            lottieAnimationView.postDelayed(PostAnimationRunnable(animationData, fragment), 400)
                        } else {
                            lottieAnimationView.progress = 1f
                        }
                        lottieAnimationView.visibility = View.VISIBLE
                    } ?: run {
                        // No animation data hides the view and stops any running animation.
                        fragment.requireView().findViewById<ZLottieAnimationView>(R.id.topContainerLottieView).visibility = View.GONE
                        fragment.stopLottieAnimation()
                    }
                } ?: run {
                    // Without a top container, the list's top padding becomes fragment.spacing and
                    // its other three paddings are kept.
                    fragment.requireView().findViewById<LinearLayout>(R.id.topContainer).visibility = View.GONE
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv).setPadding(
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).paddingLeft,
                        fragment.spacing,
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).paddingRight,
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).paddingBottom,
                    )
                }
            }

            if (model.updateRvItems) {
                if (model.rvItems.isEmpty()) {
                    // An empty list only clears the adapter and leaves isFirstLoad set, so the
                    // layout animation waits for the first non-empty list.
                    fragment.adapter.clear()
                } else {
                    fragment.adapter.setItems(model.rvItems)

                    // Run the layout animation once after an overlay was shown
                    if (fragment.isFirstLoad) {
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv).scheduleLayoutAnimation()
                        fragment.isFirstLoad = false
                    }
                }
            }

            if (model.updateBottomButton) {
                model.bottomButtonData?.let {
                    // Each update binds a new ButtonClickListener to the current button data. Null
                    // data hides the button.
                    fragment.requireView().findViewById<ZButton>(R.id.bottomButton)
                        .setDataWithVisibility(it)
                    fragment.requireView().findViewById<ZButton>(R.id.bottomButton)
                        .setOnClickListener(ButtonClickListener(it, fragment))
                } ?: run {
                    fragment.requireView().findViewById<ZButton>(R.id.bottomButton).visibility =
                        View.GONE
                }
            }
        }
    }
}
