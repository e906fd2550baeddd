/*
 * Renders the crystal header each time a pair of announcement and order-status data is emitted.
 * With no order status, the header is hidden. Otherwise the status is stored on the fragment's
 * rootHolder and pushed into the title, subtitles, tag, right image or animation, and progress
 * bar. The holder's progress value then picks one of two states. Below 1, the announcement is
 * bound visible and the subtitle block gets its measured height. At exactly 1, both are hidden and
 * the block's height is set to zero.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import app.shared.utils.common.helpers.extensions.ListUtils
import app.ordering.library.core.crystal.header.popup.AnnouncementAnimationRunnable
import com.airbnb.lottie.LottieDrawable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData
import com.library.zomato.ordering.crystalrevolution.data.OrderStatusData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.measureExpectedHeight
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CrystalBottomSheetFragmentObserveLiveDataClosure(@JvmField val fragment: CrystalBottomSheetFragment) : (Pair<AnnouncementData?, OrderStatusData?>) -> Unit{
        override fun invoke(it: Pair<AnnouncementData?, OrderStatusData?>) {
            // A null order status hides the whole header through the trailing run block; any
            // non-null value shows it and rebuilds each child view below.
            it.second?.let {orderStatuses ->
                fragment.view?.findViewById<View>(R.id.crystal_header)?.visibility = View.VISIBLE

                // Nothing inside is rendered while the fragment has no rootHolder, although the
                // header itself has already been made visible.
                fragment.rootHolder?.apply {
                    orderStatusData = orderStatuses
                    itemView?.findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                        ZTextData.create(21, orderStatuses.title, colorResId = R.color.sushi_grey_400))
                    itemView?.findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(
                        ZTextData.create(36, orderStatuses.subtitle1, colorAttr = android.R.attr.textColorPrimary))

                    // The tag view is shown only when the status carries a tag and is hidden
                    // otherwise, so a tag from an earlier emission does not stay on screen.
                    orderStatuses.subtitle1Tag?.let { subtitle1Tag ->
                        itemView?.findViewById<ZTag>(R.id.subtitle_tag)?.visibility = View.VISIBLE
                        itemView?.findViewById<ZTag>(R.id.subtitle_tag)?.setZTagData(ZTagData.fromTagData(subtitle1Tag))
                    } ?: run {
                        itemView?.findViewById<ZTag>(R.id.subtitle_tag)?.visibility = View.GONE
                    }

                    val rightImage = orderStatuses.rightImage
                    // An animation URL wins over a static image URL. With both present, only the
                    // Lottie view shows; it loops forever and is started 200 ms later by a
                    // runnable that receives the holder. With neither URL, both views are hidden.
                    if (!rightImage?.animationData?.url.isNullOrEmpty()){
                        itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.setAnimationFromUrl(ListUtils.nonNullString(rightImage?.animationData?.url))
                        itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.repeatCount = LottieDrawable.INFINITE
                        itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.postDelayed(AnnouncementAnimationRunnable(this), 200L)
                        itemView?.findViewById<ZRoundedImageView>(R.id.right_image)?.visibility = View.GONE
                        itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.visibility = View.VISIBLE
                    } else if (!rightImage?.url.isNullOrEmpty()) {
                        itemView?.findViewById<ZRoundedImageView>(R.id.right_image).setImageDataOrHideDefault(rightImage)
                        itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.visibility = View.GONE
                    } else {
                        itemView?.findViewById<ZRoundedImageView>(R.id.right_image)?.visibility = View.GONE
                        itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.visibility = View.GONE
                    }

                    // The bar is shown and animated only when the status has progress data;
                    // otherwise it is hidden.
                    orderStatuses.progressBarData?.apply {
                        itemView?.findViewById<ZProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
                        itemView?.findViewById<ZProgressBar>(R.id.progress_bar)?.setBackGroundColor(bgColorData)
                        itemView?.findViewById<ZProgressBar>(R.id.progress_bar)?.setGradientColor(progressColors)
                        val progressBar = itemView?.findViewById<ZProgressBar>(R.id.progress_bar)
                        // Progress is animated on a 0..10000 scale
                        progressBar?.findViewById<ZProgressBar>(R.id.progress_bar)?.max = 10000
                        // totalProgress is multiplied by 100 to fit the 10000 maximum, so a value
                        // of 45 animates over 600 ms to 4500, filling 45% of the bar.
                        ObjectAnimator.ofInt(progressBar?.findViewById<ZProgressBar>(R.id.progress_bar), "progress", totalProgress * 100)
                            .setDuration(600L).start()
                    } ?: run {
                        itemView?.findViewById<ZProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                    }

                    // Reads back the value stored on the holder above, so it is the same object as
                    // orderStatuses.
                    val statusData = orderStatusData

                    // Below progress 1, the holder is moved to its current progress and the
                    // announcement is bound as visible. In both branches, bind is skipped whenever
                    // the holder reports it is animating.
                    if (progress != 1f) {
                        setAnimationProgress(progress)
                        if (!isAnimating())
                            bind(it.first, View.VISIBLE)
                        itemView?.findViewById<LinearLayout>(R.id.subtitle_container)?.visibility = View.VISIBLE
                    } else {
                        itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.visibility = View.GONE
                        if (!isAnimating())
                            bind(it.first, View.GONE)
                        itemView?.findViewById<LinearLayout>(R.id.subtitle_container)?.visibility = View.GONE
                    }

                    updateCardAppearance(progress)

                    // Both subtitle texts are set before the measuring below, because the height
                    // sum depends on their content and visibility.
                    itemView?.findViewById<ZTextView>(R.id.subtitle_2).setZTextDataDefault(
                        ZTextData.create(34, statusData?.subtitle2, colorAttr = android.R.attr.textColorPrimary, maxLines = 2))

                    itemView?.findViewById<ZTextView>(R.id.subtitle_3).setZTextDataDefault(
                        ZTextData.create(12, statusData?.subtitle3, colorResId = R.color.sushi_grey_700, maxLines = 2))

                    // Sums the expected heights of the visible subtitle views, adding a
                    // corner_radius_nano gap before subtitle3. For example, 40 px and 30 px with a
                    // 2 px gap give 72 px. A hidden view adds nothing, so two hidden views give 0.
                    var height = 0
                    val subtitle2 = itemView?.findViewById<ZTextView>(R.id.subtitle_2)
                    if (subtitle2 != null && subtitle2.visibility == View.VISIBLE) {
                        height += measureExpectedHeight(subtitle2,
                            subtitle2.context,
                            subtitle2.context.resources.getDimensionPixelOffset(R.dimen.size_40))
                    }
                    val subtitle3 = itemView?.findViewById<ZTextView>(R.id.subtitle_3)
                    if (subtitle3 != null && subtitle3.visibility == View.VISIBLE) {
                        height += subtitle3.context.resources.getDimension(R.dimen.corner_radius_nano).toInt() +
                                measureExpectedHeight(subtitle3,
                                    subtitle3.context,
                                    subtitle3.context.resources.getDimensionPixelOffset(R.dimen.size_48))
                    }
                    subtitleMaxHeight = height

                    // The container height is set to 0 in the collapsed state or to the measured
                    // sum otherwise, and the requestLayout after this applies the changed params.
                    if (progress == 1f) {
                        itemView?.findViewById<LinearLayout>(R.id.subtitle_container)?.apply {
                            this.layoutParams?.height = 0
                        }
                    } else {
                        itemView?.findViewById<LinearLayout>(R.id.subtitle_container)?.apply {
                            this.layoutParams?.height = subtitleMaxHeight
                        }
                    }
                    itemView?.findViewById<LinearLayout>(R.id.subtitle_container)?.requestLayout()
                }
            } ?:run { fragment.view?.findViewById<View>(R.id.crystal_header)?.visibility = View.GONE }
        }
    }
