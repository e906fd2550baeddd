/*
 * Binds a restaurant's header info card inside a RecyclerView and passes taps on to a Listener.
 * The constructor looks up the child views, draws a stroke on ratingLayout and sets click handlers
 * that read the currently bound rendererData. A rating trailing block cycles through a list of
 * ZTrailingBlockData. startRatingRotation clears pending work and makes sure a main-thread Handler
 * exists, then updateRatingTrailingBlock shows an entry and posts a delayed slide animation that
 * advances ratingIndex. ratingHandler and ratingIndex are shared by these methods and by
 * resetRatingRotation, which onSecondaryAction calls to stop the cycle and go back to the first
 * entry.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CoroutineUtils
import app.ui.rv.snippets.SnippetActionCallbacks
import app.ui.view2.ViewBindings
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZIconSupportTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um
import restaurant.corefeatures.ShiftAnimatorListener

class RestaurantBasicInfoViewHolder(
    itemView: View,
    val listener: Listener?,
    val ratingLayout: View,
    val viewHolderMode: Int
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {
    val titleView = itemView.findViewById<ZTextView>(R.id.restaurantTitle)
    val typeView = itemView.findViewById<ZTextView>(R.id.restaurantType)
    val timingsView =
        itemView.findViewById<ZIconSupportTextView>(R.id.restarurantTimings)
    val locationView = itemView.findViewById<ZTextView>(R.id.restaurantLocation)
    val costView = itemView.findViewById<ZTextView>(R.id.costForDetails)
    val callButton = itemView.findViewById<ZIconFontTextView>(R.id.callButton)
    private val ratingView = itemView.findViewById<ZIconSupportTextView>(R.id.rating)
    val linkButton = itemView.findViewById<ZLinkButton>(R.id.linkButton)
    private val reviewCountView = itemView.findViewById<ZTextView>(R.id.reviewCount)
    private val reviewTextView = itemView.findViewById<ZTextView>(R.id.reviewText)
    val coreFeaturesLayout =
        itemView.findViewById<FlowLayout>(R.id.coreFeaturesFlowLayout)
    val ratingSnippetView = itemView.findViewById<RatingSnippetItem>(R.id.ratingSnippet)
    val ddtTitleView = itemView.findViewById<ZTextView>(R.id.o2DdtTitle)
    val runnerTitleView = itemView.findViewById<ZTextView>(R.id.o2RunnerTitle)
    val ratingTrailingBlock =
        itemView.findViewById<ZTrailingBlock>(R.id.rating_trailing_block)
    private val miniSpacing =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
    /**
     * Shared by the rotation methods; it is null before the first start and after a reset.
     */
    var ratingHandler: Handler? = null
    /**
     * Position in the trailing-block list; it advances after each slide and is reset to 0.
     */
    var ratingIndex: Int = 0

    /**
     * A null textData hides the view with GONE; otherwise the text is applied in grey 900 with
     * micro compound-drawable padding. Both branches tolerate a null view.
     */
    fun bindTextData(view: ZTextView?, textData: TextData?) {
        if (textData != null) {
            view?.setZTextDataDefault(
                ZTextData.Companion.create(
                    signature = 23,
                    primaryData = textData,
                    primaryColorRes = R.color.sushi_grey_900
                )
            )

            view?.compoundDrawablePadding =
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        } else {
            view?.visibility = View.GONE
        }
    }

    init {
        ViewBindings.setStroke(
            ratingLayout,
            miniSpacing,
            ContextCompat.getColor(ratingLayout.context, R.color.z_color_background),
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp).toFloat()
        )
        // Taps on the rating layout and on the rating snippet both report the same source string,
        // so the listener cannot tell them apart.
        ratingLayout.setOnClickListener {
            listener?.openReviewsScreen("review_count_button_menu")
        }
        // Reads rendererData at tap time, so it follows whatever was bound last; the listener is
        // called only when every step of the header data down to clickAction is non-null.
        linkButton.setOnClickListener {
            (rendererData?.restaurantBasicInfoData?.headerData?.data as RestaurantHeaderExtraData?)
                ?.linkButtonData
                ?.clickAction
                ?.let { action ->
                    listener?.onLinkButtonClicked(action, rendererData)
                }
        }
        ratingSnippetView.setOnClickListener {
            listener?.openReviewsScreen("review_count_button_menu")
        }
        callButton.setOnClickListener {
            listener?.onBasicInfoCallTriggered()
        }
        CoroutineUtils.prepareView(reviewCountView)
        CoroutineUtils.prepareView(reviewTextView)
    }

    fun resetRatingRotation() {
        // Passing null removes every pending callback and message, so a queued slide step is
        // dropped; nulling the handler also makes later postDelayed calls do nothing until
        // startRatingRotation runs again.
        ratingHandler?.removeCallbacksAndMessages(null)
        ratingHandler = null
        ratingIndex = 0
    }

    fun startRatingRotation(rendererData: ArrayList<ZTrailingBlockData>?) {
        // Clearing first stops two delayed steps from running at once when rotation is restarted;
        // the handler is created lazily on the main looper because its steps touch views.
        ratingHandler?.removeCallbacksAndMessages(null)
        if (ratingHandler == null) {
            ratingHandler = Handler(Looper.getMainLooper())
        }
        // The list size is passed as dataSize, or 0 for a null list, in which case
        // updateRatingTrailingBlock does nothing.
        updateRatingTrailingBlock(rendererData, true, rendererData?.size ?: 0)
    }

    // Shows the current item, then after a delay slides the text out and moves to the next item
    fun updateRatingTrailingBlock(
        rendererData: ArrayList<ZTrailingBlockData>?,
        isNextSlide: Boolean,
        dataSize: Int
    ) {
        rendererData?.let {
            if (isNextSlide) {
                // With isNextSlide false the block keeps its current content and only the delayed
                // step runs.
                ratingTrailingBlock.setData(um.K1(rendererData, ratingIndex))
            }
            // A single entry is shown once and is never animated or scheduled.
            if (rendererData.size == 1) {
                return
            }
            // The width is read now, before the 1200 ms delay; the text container then slides left
            // by that many pixels over 300 ms.
            val initialTranslation = ratingTrailingBlock.measuredWidth
            ratingHandler?.postDelayed({
                val doAfterAnimEnd = {
                    if (isNextSlide) {
                        // Wraps the index: with dataSize 3, index 0 becomes 1, 1 becomes 2, and 2
                        // returns to 0. The index advances only when isNextSlide is true.
                        if (ratingIndex == dataSize - 1) {
                            ratingIndex = 0
                        } else {
                            ratingIndex++
                        }
                    }
                    ratingTrailingBlock.setData(um.K1(rendererData, ratingIndex))
                }
                val textContainerView =
                    ratingTrailingBlock.findViewById<View>(com.zomato.ui.lib.R.id.textContainer)
                val animatorToTranslationX = ObjectAnimator.ofFloat(
                    textContainerView,
                    View.TRANSLATION_X,
                    textContainerView.translationX,
                    (textContainerView.translationX - initialTranslation)
                )
                animatorToTranslationX.duration = 300
                // ShiftAnimatorListener is given the holder, the index-advancing block, the view,
                // the width, the list and a 300 ms value; this method itself schedules only one
                // step.
                animatorToTranslationX.addListener(
                    ShiftAnimatorListener(
                        this,
                        doAfterAnimEnd,
                        textContainerView,
                        true,
                        initialTranslation,
                        rendererData,
                        300L
                    )
                )
                animatorToTranslationX.start()
            }, 1200)
        }
    }

    /**
     * Set by the binder and read when the link button is tapped.
     */
    var rendererData: RestaurantBasicInfoRendererData? = null

    override fun onPrimaryAction() {
    }

    /**
     * The secondary action stops the rating cycle and goes back to the first entry.
     */
    override fun onSecondaryAction() {
        resetRatingRotation()
    }

    /**
     * Callbacks for taps on this card; the holder itself calls only onBasicInfoCallTriggered,
     * openReviewsScreen and onLinkButtonClicked.
     */
    interface Listener {
        fun onBasicInfoCallTriggered()

        fun onRatingTrailingBlockClicked()

        fun openReviewsScreen(source: String)

        fun onLinkButtonClicked(
            clickAction: ActionItemData,
            rendererData: RestaurantBasicInfoRendererData?
        )

        fun onTimingDetailsTapped(view: View, rendererData: RestaurantHeaderExtraData?)

        fun openInfoCoreFeatures(source: String)
    }

    companion object
}
