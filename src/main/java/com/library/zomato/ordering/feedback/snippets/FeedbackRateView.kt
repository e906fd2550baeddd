/*
 * Lays out selectable rating choices in a flow, drawing each item as a text tag, an emoji image or
 * a remote image based on its data type. setData rebuilds the children in list order, so child
 * index matches item index while every item's data is one of those three types. The click
 * listeners are given this view and the item. onItemClicked toggles selection, clears the other
 * items unless multi-selection is on, restyles every child by index, then tracks the click and
 * notifies the Interaction. Selection state lives on the FeedbackRateItem objects, which are
 * shared with the caller and the listeners.
 */
package com.library.zomato.ordering.feedback.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import app.utils.ResourceHelper
import app.feedback.rate.ImageTouchListener
import app.feedback.rate.RateItemClickListener
import app.feedback.rate.RateViewClickListener
import app.feedback.rate.TagTouchListener
import app.uikit.TrackingHelper

import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.EmojiData
import com.library.zomato.ordering.feedback.data.EmojiManager
import com.library.zomato.ordering.feedback.data.FeedbackImageItem
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault
import com.zomato.zimageloader.ZImageLoader

import kotlin.jvm.internal.Ref

class FeedbackRateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    /**
     * onItemClicked walks this same list, and its indices address the child views.
     */
    var currentRateItems: List<FeedbackRateItem>? = null
    /**
     * When false, selecting an item first deselects every other one.
     */
    private var multiSelection: Boolean = false
    private var interaction: Interaction? = null

    val smileyPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_bit_small)
    /**
     * Used as both width and height for images whose ImageData gives no size.
     */
    var imageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_36)

    /**
     * Selected tags keep their own colours with a 3-wide stroke. Unselected tags are forced to a
     * white background, grey stroke and grey text. Padding is reapplied on each call, so restyling
     * after a click keeps the side spacing.
     */
    fun styleTag(
            tagData: TagData,
            item: FeedbackRateItem,
            tag: ZTag,
    ) {
        val zTagData = if (item.selected) {
            ZTagData.fromTagData(tagData = tagData, strokeWidth = 3)
        } else {
            ZTagData.fromTagData(
                    tagData = tagData,
                    bgColorResId = R.color.sushi_white,
                    strokeColorResId = R.color.sushi_grey_400,
                    strokeWidth = 3,
                    textColorResId = R.color.sushi_grey_200
            )
        }
        tag.setZTagData(zTagData)
        tag.setPaddingFromResourcesDefault(
                end = R.dimen.sushi_spacing_page_side,
                start = R.dimen.sushi_spacing_page_side
        )
    }

    fun setData(rateItems: List<FeedbackRateItem>?) {
        this.currentRateItems = rateItems
        // Clearing first restarts child indices at zero so they line up with the new list.
        removeAllViews()

        for (item in rateItems.orEmpty()) {
            when (item.data) {
                is TagData -> {
                    val tagData = item.data as TagData
                    // The holder is passed to the listeners so they can reach the tag view.
                    val tagRef = Ref.ObjectRef<ZTag?>()
                    context?.let {
                        val tag = ZTag(it, null).apply {
                            layoutParams = FlowLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setTagSize(2)
                        }
                        tagRef.element = tag
                        styleTag(tagData, item, tag)
                        tagRef.element?.isHapticFeedbackEnabled = true
                        tagRef.element?.setOnClickListener(
                                RateItemClickListener(
                                        this@FeedbackRateView, tagRef, tagData, item
                                )
                        )
                        tagRef.element?.setOnTouchListener(
                                TagTouchListener(this@FeedbackRateView, tagRef, tagData, item)
                        )
                    }
                    // Runs outside the let, so a tag is added only if one was actually created.
                    tagRef.element?.let { addView(it) }
                }

                is EmojiData -> {
                    val emojiData = item.data as EmojiData
                    context?.let {
                        // An emoji with no resource still adds a hidden view, so later children
                        // keep their item index.
                        val view = createImageView(it, null)
                        val resId = EmojiManager.getEmoji(emojiData)
                        if (resId != null) {
                            view.setImageResource(resId)
                            view.setOnClickListener(RateViewClickListener(this@FeedbackRateView, item))
                            view.setOnTouchListener(ImageTouchListener(view))
                        } else {
                            view.visibility = View.GONE
                        }
                        addView(view)
                    }
                }

                is FeedbackImageItem -> {
                    val imageItem = item.data as FeedbackImageItem
                    context?.let {
                        // Sizes the view from the selected image's dimensions, falling back to
                        // imageWidth for any side that is missing.
                        val view = createImageView(it, imageItem.selectedData)
                        view.setImageDataDefault(if (item.selected)
                            imageItem.selectedData
                        else imageItem.unSelectedData)

                        // Requests the other state's image now, so it is already on its way when
                        // the item is toggled.
                        val preFetchUrl = if (item.selected)
                            imageItem.unSelectedData
                        else imageItem.selectedData
                        ZImageLoader.loadUrl(it, preFetchUrl?.url, null)

                        view.setOnClickListener(RateViewClickListener(this@FeedbackRateView, item))
                        view.setOnTouchListener(ImageTouchListener(view))
                        addView(view)
                    }
                }
            }
        }

        // Drop the start padding of a leading image so it lines up with the layout's edge
        getChildAt(0)?.takeIf { it !is ZTag }?.run {
            // The content area stays the same: a width W with padding p on both sides leaves W-2p,
            // and width W-p with start padding 0 and end padding p also leaves W-2p.
            layoutParams = FlowLayout.LayoutParams(layoutParams.width - smileyPadding, layoutParams.height)
            setPadding(0, smileyPadding, smileyPadding, smileyPadding)
        }
    }

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    fun setMultiSelection(multiSelection: Boolean) {
        this.multiSelection = multiSelection
    }

    /**
     * Converts each side from dp to pixels, or uses imageWidth when the side is missing. FIT_XY
     * stretches the drawable to fill the box inside the padding.
     */
    fun createImageView(context: Context, animImageData: ImageData?): ImageView {
        val view = AppCompatImageView(context)
        val width = animImageData?.width?.intDpToPixels() ?: imageWidth
        val height = animImageData?.height?.intDpToPixels() ?: imageWidth
        view.layoutParams = FlowLayout.LayoutParams(width, height)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setPadding(smileyPadding, smileyPadding, smileyPadding, smileyPadding)
        return view
    }

    internal fun onItemClicked(item: FeedbackRateItem) {
        // Only newly selecting an item in single mode clears the others. Deselecting never touches
        // other items, so zero selections are possible. Example: with A selected, clicking B sets
        // A false, then B true.
        if (!item.selected && !multiSelection) {
            currentRateItems?.forEach { it.selected = false }
        }
        item.selected = !item.selected

        // Restyles every child rather than only the clicked one, because single selection may have
        // cleared others. The as? casts skip a child whose view type does not match its item.
        currentRateItems?.forEachIndexed { index, feedbackRateItem ->
            when (feedbackRateItem.data) {
                is TagData -> {
                    (getChildAt(index) as? ZTag)?.let { tag ->
                        styleTag(feedbackRateItem.data as TagData, feedbackRateItem, tag)
                    }
                }

                is EmojiData -> {
                    (getChildAt(index) as? ImageView)?.let {
                        (feedbackRateItem.data as EmojiData).isEnabled = feedbackRateItem.selected
                        // Looked up after isEnabled has been set to match the selection. A null
                        // result leaves the current image in place.
                        val emojiRes = EmojiManager.getEmoji(feedbackRateItem.data as EmojiData)
                        emojiRes?.let { res -> it.setImageResource(res) }
                    }
                }

                is FeedbackImageItem -> {
                    (getChildAt(index) as? ImageView)?.let {
                        val data = (feedbackRateItem.data as FeedbackImageItem)
                        // Shows the image data that matches the item's new state.
                        it.setImageDataDefault(if (feedbackRateItem.selected)
                            data.selectedData
                        else data.unSelectedData)
                    }
                }
            }
        }

        // Runs after all views are restyled, and also fires when an item is deselected.
        TrackingHelper.sendGenericTracking(item)
        // If no Interaction has been set, nothing is notified.
        interaction?.onItemSelected(item)
    }

    /**
     * Receives the clicked item with its selected flag already toggled.
     */
    interface Interaction {
        fun onItemSelected(item: FeedbackRateItem)
    }
}
