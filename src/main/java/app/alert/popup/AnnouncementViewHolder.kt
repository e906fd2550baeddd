/*
 * Drives an announcement card that switches between a contracted mode, which shows a short title,
 * and an expanded mode, which shows a long title and an image. bind picks the starting mode from
 * the data. If there is no long title the card stays contracted; otherwise it opens expanded and
 * an AutoCollapseRunnable contracts it after 2500 ms, and touch listeners call toggleAnnouncement
 * to flip modes. showContracted and showExpanded set their text at once, then in a posted block
 * measure a target height, swap the two layouts and animate the card height. setAnimationProgress
 * and updateCardAppearance shrink the card from currentHeight as an outside progress value rises.
 */
package app.alert.popup

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.animation.AnimatorHeightUpdater
import app.animation.ViewHeightUpdater
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import app.shared.utils.common.helpers.extensions.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData
import com.library.zomato.ordering.crystalrevolution.data.OrderStatusData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.measureExpectedHeight
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import unnamed.CardLayoutRunnable
import unnamed.DefaultTouchListeners

class AnnouncementViewHolder(@JvmField val itemView: View?) {
    var orderStatusData: OrderStatusData? = null
    /**
     * Set the first time bind shows a long-title announcement and schedules the auto-collapse, so
     * later binds keep the current mode instead of scheduling it again.
     */
    private var hasAnimated: Boolean = false
    /**
     * Target card height in pixels for contracted mode: a spacing dimension plus the short title's
     * expected height. It is written only inside showContracted's posted block, and only for
     * DEFAULT_POSITION.
     */
    @JvmField var contractedHeight: Int = 0
    /**
     * Target card height for expanded mode, built like contractedHeight from the long title and
     * written only inside showExpanded's posted block.
     */
    @JvmField var expandedHeight: Int = 0

    /**
     * Height the card was last sent to, reset to 0 when bind hides the card; setAnimationProgress
     * treats 0 as a request to keep the card hidden.
     */
    private var currentHeight: Int = 0
    var progress: Float = 0f
    /** The subtitles' measured height, which the container shrinks from as the sheet slides. */
    var subtitleMaxHeight: Int = 0
    /**
     * Starts true, so the first toggle contracts the card; it changes only inside the posted
     * blocks of showContracted and showExpanded.
     */
    private var isExpanded: Boolean = true

    companion object {
        /**
         * Only at this position do showContracted and showExpanded measure, swap layouts and
         * animate height; at any other position they only set text.
         */
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun toggleAnnouncement(viewHolder: AnnouncementViewHolder, data: AnnouncementData?) {
            if (viewHolder.isExpanded) viewHolder.showContracted(data)
            else viewHolder.showExpanded(data)
        }
    }

    private val itemViewContext: Context?
        get() {
            return itemView?.context
        }

    /**
     * Scales the card height and title/image alpha by 1 - progress. For example, with
     * currentHeight 300 and progress 0.25 the card becomes 225 px at alpha 0.75, and progress 1
     * gives 0 px at alpha 0. When currentHeight is 0 the card stays GONE instead.
     */
    fun setAnimationProgress(progress: Float) {
        val safeH = currentHeight.takeIf { it != 0 }
        if (safeH != null) {
            val alpha = 1 - progress
            itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.visibility = View.VISIBLE
            itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.let {
                ListUtils.setHeight(it, (safeH * (1 - progress)).toInt())
            }
            itemView?.findViewById<ZTextView>(R.id.announcement_long_title)?.alpha = alpha
            itemView?.findViewById<ZTextView>(R.id.announcement_short_title)?.alpha = alpha
            itemView?.findViewById<ZRoundedImageView>(R.id.announcement_image)?.alpha = alpha
        } else {
            itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.visibility = View.GONE
        }
    }

    /**
     * True for any progress other than exactly 0 or 1, so values outside that range also count as
     * animating.
     */
    fun isAnimating(): Boolean {
        return progress != 0f && progress != 1f
    }

    /**
     * Shrinks the side and bottom padding and the corner radius by 1 - progress. For example, if
     * the base spacing is 16 px and progress is 0.5, the padding becomes 8 px; at progress 1 both
     * reach 0. It then rebuilds the inner background with the same radius.
     */
    fun updateCardAppearance(progress: Float) {
        val pad = ResourceHelper.getDimension2(R.dimen.sushi_spacing_base)
        val sizeProgress = (1 - progress)

        val sizePxDirect = (pad * sizeProgress).toInt()
        val radiusInPx = ResourceHelper.getDimension2(R.dimen.sushi_spacing_page_side) * sizeProgress
        (itemView?.findViewById<CardView>(R.id.card_view)?.parent as? LinearLayout)?.setPadding(
                sizePxDirect, 0, sizePxDirect, sizePxDirect
        )

        // At or below 1 px the radius is not written, so the card keeps the last radius it was
        // given instead of reaching 0.
        if (radiusInPx > 1)
            itemView?.findViewById<CardView>(R.id.card_view)?.radius = radiusInPx

        // background drawable
        itemViewContext?.let { ctx ->
            val cardColor =
                    ctx.getColorFromData(orderStatusData?.bgColor) ?: ContextCompat.getColor(ctx, R.color.sushi_teal_050)
            val shapeDrawable =
                    ViewUtils.getRoundedRectDrawable(
                            cardColor, radiusInPx, ctx.getColorFromData(orderStatusData?.borderColor) ?: ContextCompat.getColor(ctx, R.color.sushi_teal_200),
                            ctx.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                    )
            itemView?.findViewById<ConstraintLayout>(R.id.inner_layout)?.background = shapeDrawable
        }
    }

    /**
     * Text is applied straight away, but the measuring and animation run in a block posted to the
     * title view. That way the heights read there reflect the new text after layout.
     */
    fun showContracted(announcementData: AnnouncementData?, animate: Boolean = true, position: Int = DEFAULT_POSITION) {
        // When shortTitle is null the previous short title text stays in place.
        announcementData?.shortTitle?.let {
            itemView?.findViewById<ZTextView>(R.id.announcement_short_title).setZTextDataDefault(
                    ZTextData.create(
                            22,
                            it,
                            textColor = R.color.sushi_white
                    )
            )
        }

        itemView?.findViewById<ZTextView>(R.id.announcement_short_title)?.post {
            if (position == DEFAULT_POSITION) {
                // For example, a spacing of 8 px and a short title measured at 40 px give a
                // contractedHeight of 48. Either part becomes 0 if the view or its measurement is
                // missing.
                contractedHeight = (itemView
                        ?.findViewById<ZTextView>(R.id.announcement_short_title)
                        ?.context
                        ?.resources
                        ?.getDimension(R.dimen.sushi_spacing_macro)
                        ?.toInt() ?: 0) + (itemView?.findViewById<ZTextView>(R.id.announcement_short_title)?.measureExpectedHeight(
                        CommonHelpers.getTextViewContext(itemView?.findViewById<ZTextView>(R.id.announcement_short_title), "itemView.announcement_short_title", "itemView.announcement_short_title.context"),
                        CommonHelpers.getTextViewResources(itemView?.findViewById<ZTextView>(R.id.announcement_short_title), "itemView.announcement_short_title", "itemView.announcement_short_title.context").getDimensionPixelOffset(R.dimen.size_64)
                ) ?: 0)

                isExpanded = false

                itemView?.findViewById<LinearLayout>(R.id.contracted_layout)?.visibility = View.VISIBLE
                itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.visibility = View.GONE

                // expanded_layout has just been set GONE, but its height still holds its last
                // laid-out value until the next layout pass. Both slide offsets use that value:
                // contracted slides in from below and expanded slides up out of view.
                val animator = TranslateAnimation(
                        0f,
                        0f,
                        (itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.height ?: 0).toFloat(),
                        0f
                ).apply {
                    duration = 300L
                }

                val expandedExit = TranslateAnimation(
                        0f,
                        0f,
                        0f,
                        -(itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.height ?: 0).toFloat(),
                ).apply {
                    duration = 300L
                }

                // With animate false the layouts swap without sliding, but the card height below
                // still animates.
                if (animate) {
                    itemView?.findViewById<LinearLayout>(R.id.contracted_layout)?.startAnimation(animator)
                    itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.startAnimation(expandedExit)
                }

                // Stored before the animation starts so that setAnimationProgress scales the final
                // target height rather than an intermediate one.
                currentHeight = contractedHeight
                itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.let { view ->
                    ValueAnimator.ofInt(
                            view.height,
                            contractedHeight
                    ).apply {
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(ViewHeightUpdater(view))
                        interpolator = DecelerateInterpolator()
                        duration = 200
                        start()
                    }
                }
            }
        }
    }

    /**
     * Works like showContracted but uses the long title, the left image and a larger measuring
     * dimension, and it sets isExpanded to true.
     */
    fun showExpanded(announcementData: AnnouncementData?, animate: Boolean = true, position: Int = DEFAULT_POSITION) {
        announcementData?.leftImage
                .also { imageData ->
                    itemView?.findViewById<ZRoundedImageView>(R.id.announcement_image)?.also {
                        it.visibility = View.VISIBLE
                    }?.setImageDataDefault(
                            data = imageData
                    ) ?: run { itemView?.findViewById<ZRoundedImageView>(R.id.announcement_image)?.visibility = View.GONE }
                }
        announcementData?.title?.let {
            itemView?.findViewById<ZTextView>(R.id.announcement_long_title)
                    .setZTextDataDefault(
                            ZTextData.create(
                                    22,
                                    it,
                                    textColor = R.color.sushi_white
                            )
                    )
        }

        itemView?.findViewById<ZTextView>(R.id.announcement_long_title)?.post {
            if (position == DEFAULT_POSITION) {
                // Expanded target height: the spacing dimension plus the long title's expected
                // height, falling back to 0 for any missing part.
                expandedHeight = (itemView
                        ?.findViewById<ZTextView>(R.id.announcement_long_title)
                        ?.context
                        ?.resources
                        ?.getDimension(R.dimen.sushi_spacing_macro)
                        ?.toInt() ?: 0) + (itemView?.findViewById<ZTextView>(R.id.announcement_long_title)?.measureExpectedHeight(
                        CommonHelpers.getTextViewContext(itemView?.findViewById<ZTextView>(R.id.announcement_long_title), "itemView.announcement_long_title", "itemView.announcement_long_title.context"),
                        CommonHelpers.getTextViewResources(itemView?.findViewById<ZTextView>(R.id.announcement_long_title), "itemView.announcement_long_title", "itemView.announcement_long_title.context").getDimensionPixelOffset(R.dimen.size_100)
                ) ?: 0)

                isExpanded = true

                itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.visibility = View.VISIBLE
                itemView?.findViewById<LinearLayout>(R.id.contracted_layout)?.visibility = View.GONE

                // The mirror of the contracted swap: the contracted layout slides down by the
                // expanded height as it leaves, and the expanded layout slides in from above.
                val animator = TranslateAnimation(
                        0f,
                        0f,
                        0f, (itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.height ?: 0).toFloat(),
                ).apply {
                    duration = 300L
                }

                val expandedEntry = TranslateAnimation(
                        0f,
                        0f,
                        -(itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.height ?: 0).toFloat(),
                        0f
                ).apply {
                    duration = 300L
                }

                if (animate) {
                    itemView?.findViewById<LinearLayout>(R.id.contracted_layout)?.startAnimation(animator)
                    itemView?.findViewById<LinearLayout>(R.id.expanded_layout)?.startAnimation(expandedEntry)
                }


                currentHeight = expandedHeight

                // The card is made visible because bind or setAnimationProgress may have set it
                // GONE; its present height is read first as the animation's start value.
                itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.let { card ->
                    val height = card.height
                    card.visibility = View.VISIBLE
                    ValueAnimator.ofInt(
                            height,
                            expandedHeight
                    ).apply {
                        addUpdateListener(AnimatorHeightUpdater(card))
                        interpolator = DecelerateInterpolator()
                        duration = 200
                        start()
                    }
                }
            }
        }
    }

    /**
     * A null announcement or a blank short title hides the card and zeroes currentHeight, so a
     * later setAnimationProgress keeps it hidden.
     */
    fun bind(data: AnnouncementData?, position: Int) {
        if (data == null || data.shortTitle?.text.isNullOrBlank()) {
            itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.visibility = View.GONE
            currentHeight = 0
        } else {
            itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.visibility = View.VISIBLE
            // The same color goes to both card_root and announcement_card, with a blue fallback
            // when the color data cannot be resolved.
            data.bgColor?.let { bgColorData ->
                itemView?.let { view ->
                    view.findViewById<LinearLayout>(R.id.card_root)?.setBackgroundColor(
                            view.context.getColorFromData(
                                    bgColorData
                            ) ?: ContextCompat.getColor(
                                    view.context,
                                    R.color.sushi_blue_500
                            )
                    )
                    view.findViewById<LinearLayout>(R.id.announcement_card)?.setBackgroundColor(
                            view.context.getColorFromData(
                                    bgColorData
                            ) ?: ContextCompat.getColor(
                                    view.context,
                                    R.color.sushi_blue_500
                            )
                    )
                }
            }
            // isExpanded still holds the mode from before this bind, because the show calls below
            // change it only inside their posted blocks.
            if (isExpanded) itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.post(CardLayoutRunnable(0, this))
            else itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.post(CardLayoutRunnable(1, this))

            // With no long title the card only ever shows contracted, and it gets the shared
            // DefaultTouchListeners instead of per-announcement toggling listeners.
            if (data.title?.text.isNullOrEmpty()) {
                showContracted(data, false, position)
                itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.setOnTouchListener(DefaultTouchListeners.CARD)
                itemView?.findViewById<ZTextView>(R.id.announcement_long_title)?.setOnTouchListener(DefaultTouchListeners.LONG_TITLE)
                itemView?.findViewById<ZTextView>(R.id.announcement_short_title)?.setOnTouchListener(DefaultTouchListeners.SHORT_TITLE)
            } else {
                if (!hasAnimated) {
                    showExpanded(data, animate = false, position = position)
                    // Handler() binds to the calling thread's looper, so bind must run on a thread
                    // with a looper, normally the main thread.
                    Handler().postDelayed(
                            AutoCollapseRunnable(
                                    this,
                                    data
                            ), 2500
                    )
                    hasAnimated = true
                } else {
                    // A rebind after the first keeps whichever mode the card is in, without slide
                    // animations.
                    if (isExpanded) {
                        showExpanded(data, animate = false, position = position)
                    } else {
                        showContracted(data, animate = false, position = position)
                    }
                }
                // New listeners are created on each bind so that toggles use the latest
                // announcement data.
                itemView?.findViewById<LinearLayout>(R.id.announcement_card)?.setOnTouchListener(
                        ExpandOnTouchListener(
                                owner = this,
                                announcementData = data
                        )
                )
                itemView?.findViewById<ZTextView>(R.id.announcement_long_title)?.setOnTouchListener(
                        LongTitleTouchListener(
                                owner = this,
                                announcementData = data
                        )
                )
                itemView?.findViewById<ZTextView>(R.id.announcement_short_title)?.setOnTouchListener(
                        ShortTitleTouchListener(
                                owner = this,
                                announcementData = data
                        )
                )
            }
        }
    }
}
