/*
 * Shows one order-history entry as a card with up to three optional sections: a title block, a
 * list of info rows and a status row with a rating and a right button. The init block inflates the
 * layout, styles the card and sets the click listeners once. Those listeners read the stored
 * `data` field only when they fire, so they always report the latest bound item. `setData` stores
 * the item and then fills each section in turn. A null section hides its views and, for the title
 * and info sections, the separator that goes with it.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import app.ui.animation.DataReceiver

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Clicks and the long-press are passed to `interaction`; when it is null, they do nothing.
 */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataReceiver<ZOrderHistorySnippetType1Data?> {

    init {
        View.inflate(context, R.layout.order_history_type1_layout, this)
        // The scale animator runs on the card's pressed and other state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Full width with wrapping height; a parent that sets its own layout params replaces
        // these.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        cardElevation = resources.getDimension(R.dimen.elevation_micro)
        radius = resources.getDimension(R.dimen.sushi_corner_radius)

        val fillColor = resources.getColor(R.color.color_transparent)
        val strokeColor = resources.getColor(R.color.sushi_grey_200)
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)

        // This local `radius` hides CardView's `radius` and is used only for the image frame; the
        // array holds 8 values, an x and y radius for each of the four corners.
        val radius = resources.getDimension(R.dimen.sushi_tag_extra_rounded_corner_radius)
        val array = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val imageContainer = findViewById<FrameLayout>(R.id.image_container)
        imageContainer?.setRoundedStrokeBackground(
            fillColor,
            array,
            strokeColor,
            strokeWidth
        )

        // Before the first `setData`, `data` is null and the callback receives null.
        setOnClickListener {
            interaction?.onOrderHistoryType1SnippetClicked(data)
        }

        // Only the right button's click action is forwarded; it is null if the status container,
        // the button or its action is missing.
        findViewById<LinearLayout>(R.id.statusContainer)
            .setOnClickListener {
                interaction?.onOrderHistoryType1SnippetRightButtonClicked(
                    data?.statusContainer
                        ?.rightButton
                        ?.clickAction
                )
            }

        findViewById<LinearLayout>(R.id.titleContainer).setOnLongClickListener {
            interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
            // Returning true consumes the long-press, so no click is sent after it.
            true
        }
    }

    /**
     * Callbacks for the card body tap, the status row tap and the title long-press.
     */
    interface Interaction {
        fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

        fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?)

        fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    }

    /**
     * Resolved on first use and reused for every later bind, like the tail text below.
     */
    private val delimiterProvider by lazy {
        resources.getString(R.string.expandable_text_delimiter)
    }

    private fun getDelimiter(): String {
        return delimiterProvider
    }

    private val tailTextProvider by lazy {
        resources.getString(R.string.expandable_tail_text)
    }

    private fun getTailText(): String {
        return tailTextProvider
    }

    /**
     * Read once at construction and used for the border corners on each bind.
     */
    private val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
    private var data: ZOrderHistorySnippetType1Data? = null

    /**
     * Number of lines an info row's subtitle shows before it is collapsed.
     */
    private val maxLines = 2

    override fun setData(data: ZOrderHistorySnippetType1Data?) {
        // A null item is ignored, so the card keeps whatever it showed before.
        data ?: return

        this.data = data
        // The card reacts to taps only when the item has a click action, even though the listener
        // from init stays attached.
        isClickable = data.clickAction != null
        cardElevation = if (data.elevationRequired) {
            resources.getDimension(R.dimen.elevation_micro)
        } else {
            0f
        }
        setDataToInternalContainer(data)
        setDataToTitleContainer(data)
        setDataToInfoContainer(data)
        setDataToStatusContainer(data)
    }

    private fun setDataToInternalContainer(data: ZOrderHistorySnippetType1Data) {
        // `== true` treats a null flag as no border; the else branch clears any border left from
        // an earlier bind.
        if (data.enableBorder == true) {
            findViewById<LinearLayout>(R.id.internalContainer)?.also {
                it.setRoundedStrokeBackground(
                    resources.getColor(R.color.color_transparent),
                    floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius
                    ),
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                )
            }
        } else {
            findViewById<LinearLayout>(R.id.internalContainer)?.also {
                it.background = null
            }
        }
    }

    /**
     * Every lookup is scoped to the status container, so the ids resolve inside that row.
     */
    private fun setDataToStatusContainer(data: ZOrderHistorySnippetType1Data) {
        val statusContainer = data.statusContainer
        if (statusContainer != null) {
            findViewById<LinearLayout>(R.id.statusContainer).visibility = View.VISIBLE

            findViewById<LinearLayout>(R.id.statusContainer).apply {
                findViewById<ZRoundedImageView>(R.id.itemsBottomImage)
                    .setZImageDataOrHideDefault(statusContainer.imageData)
            }

            findViewById<LinearLayout>(R.id.statusContainer).apply {
                findViewById<ZTextView>(R.id.itemsBottomTitle)
                    .setZTextDataDefault(statusContainer.bottomTitle)
            }

            findViewById<LinearLayout>(R.id.statusContainer).apply {
                findViewById<RatingSnippetItem>(R.id.rating_bar)
                    .setRatingSnippetItemWithVisibility(statusContainer.ratingSnippetData)
            }

            // Sets the icon size on the data object itself before binding, so the changed size
            // stays in the item after this call.
            statusContainer.rightButton?.prefixIcon?.size =
                resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
            
            findViewById<LinearLayout>(R.id.statusContainer).apply {
                findViewById<ZButton>(R.id.rightButton)
                    .setDataWithDefaults(statusContainer.rightButton)
            }
        } else {
            findViewById<LinearLayout>(R.id.statusContainer).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the info rows from scratch on every bind and spaces the separator according to the
     * border flag.
     */
    private fun setDataToInfoContainer(data: ZOrderHistorySnippetType1Data) {
        val infoContainer = data.infoContainer
        if (infoContainer != null) {
            findViewById<LinearLayout>(R.id.infoContainer).visibility = View.VISIBLE
            findViewById<View>(R.id.separator2).visibility = View.VISIBLE
            // With a border, the separator gets femto side margins; without one, it gets page-side
            // margins.
            if (data.enableBorder!!) {
                findViewById<View>(R.id.separator2)
                    .setMarginsFromResourcesDefault(
                        R.dimen.sushi_spacing_femto,
                        null,
                        R.dimen.sushi_spacing_femto,
                        null
                    )
            } else {
                findViewById<View>(R.id.separator2)
                    .setMarginsFromResourcesDefault(
                        R.dimen.sushi_spacing_page_side,
                        null,
                        R.dimen.sushi_spacing_page_side,
                        null
                    )
            }

            // Clearing first stops a rebind from adding rows on top of the old ones.
            findViewById<LinearLayout>(R.id.infoContainer).removeAllViews()

            // A null list leaves the container visible but empty. Each row is inflated against the
            // container with attachToRoot false, so it gets the container's layout params and is
            // added explicitly below.
            infoContainer.textContainers?.forEachIndexed { index, it ->
                val child = LayoutInflater.from(context).inflate(
                    R.layout.order_history_type1_container_info_item,
                    findViewById<LinearLayout>(R.id.infoContainer),
                    false
                )
                child.apply {
                    findViewById<ZTextView>(R.id.textContainerTitle).apply {
                        setZTextDataDefault(it.titleData)
                    }
                    // The subtitle collapses to `maxLines` (2) and uses the delimiter and tail
                    // text resources, drawn in the regular Okra font.
                    findViewById<ZTruncatedTextView>(R.id.textContainerSubtitle).apply {
                        ZTruncatedTextView.setExpandableText(this,
                            it.subtitleData,
                            maxLines,
                            getDelimiter(),
                            getTailText(),
                            updateFontId = R.font.okra_regular
                        )
                    }
                    findViewById<ZRoundedImageView>(R.id.textContainerImage).apply {
                        setZImageDataOrHideDefault(it.imageData)
                    }
                }

                // Added before the margin is set, so the margin below applies to the params the
                // container holds.
                findViewById<LinearLayout>(R.id.infoContainer).addView(child)

                // Every item after the first is spaced from the one above it
                if (index != 0) {
                    child.setMarginsFromResourcesDefault(
                        top = R.dimen.size18
                    )
                }
            }
        } else {
            // The separator is hidden together with the info rows, so no line is left between
            // empty sections.
            findViewById<LinearLayout>(R.id.infoContainer).visibility = View.GONE
            findViewById<View>(R.id.separator2).visibility = View.GONE
        }
    }

    /**
     * Fills the image, title, subtitle and tag of the title block; the tag handles its own
     * visibility.
     */
    private fun setDataToTitleContainer(data: ZOrderHistorySnippetType1Data) {
        val titleContainer = data.titleContainer
        if (titleContainer != null) {
            findViewById<LinearLayout>(R.id.titleContainer).visibility = View.VISIBLE
            findViewById<View>(R.id.separator1).visibility = View.VISIBLE

            findViewById<LinearLayout>(R.id.titleContainer).apply {
                findViewById<ZRoundedImageView>(R.id.image)
                    .setZImageDataOrHideDefault(titleContainer.imageData)
            }

            findViewById<LinearLayout>(R.id.titleContainer).apply {
                findViewById<ZTextView>(R.id.title)
                    .setZTextDataDefault(titleContainer.titleData)
            }

            findViewById<LinearLayout>(R.id.titleContainer).apply {
                findViewById<ZTextView>(R.id.subtitle)
                    .setZTextDataDefault(titleContainer.subtitleData)
            }

            findViewById<LinearLayout>(R.id.titleContainer).apply {
                findViewById<ZTag>(R.id.tag1)
                    .setZTagDataWithVisibility(titleContainer.tagData)
            }
        } else {
            // Hiding the title container also removes the long-press target for that bind.
            findViewById<LinearLayout>(R.id.titleContainer).visibility = View.GONE
            findViewById<View>(R.id.separator1).visibility = View.GONE
        }
    }
}
