/*
 * Shows a card whose child views are filled from one data item and forwards taps on the card and
 * on its stepper to an optional listener. setData stores the item in currentData before anything
 * else, and the card and stepper callbacks read that field when they fire, so they always report
 * the most recently bound item. The top-row icon, tag and rating are bound before the title
 * because the title's margin depends on whether any of them is visible. The bottom separator is
 * decided last, after subtitle4, subtitle5 and the stepper have been bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.areAllVisible
import com.zomato.ui.lib.utils.setButtonStateAnimator
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setStepperData
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

@Suppress("MagicNumber")
class ZV2ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ActionListener? = null
) : CardView(context, attrs, defStyleAttr), DataReceiver<ZV2ImageTextSnippetDataType22?> {

    private val spacingBase by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }
    private val spacingExtra by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }
    private val spacingPico by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }
    /**
     * Subtitle2 and subtitle3 are both truncated to this many lines.
     */
    private val maxLines = 2
    private val delimiter by lazy { resources.getString(R.string.expandable_text_delimiter) }
    private val tailText by lazy { resources.getString(R.string.expandable_tail_text) }
    /**
     * Read by the click and stepper callbacks at tap time, so a null value makes every tap a
     * no-op.
     */
    var currentData: ZV2ImageTextSnippetDataType22? = null
    /**
     * The card shrinks to 95% in both axes while pressed and returns to 100% at rest.
     */
    private val pressedScaleX = 0.95f
    private val pressedScaleY = 0.95f
    private val restScaleX = 1.0f
    private val restScaleY = 1.0f
    private val spacingMicro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_22, this)
        cardElevation = spacingPico
        setButtonStateAnimator(
            this,
            pressedScaleX,
            pressedScaleY,
            0f,
            restScaleX,
            restScaleY,
            spacingMicro
        )

        radius = spacingExtra.toFloat()

        setContentPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        // The stepper callbacks are wired once, here in init, while setData only pushes new
        // stepper values, so the callbacks stay attached across rebinds.
        with(findViewById<ZStepper>(R.id.stepper)) {
            stepperV2.setDisabledColorConfig(stepperV2.DISABLED_COLOR_CONFIG_2)
            // Clicks on a disabled stepper are ignored
            stepperV2.disabledClickListener = View.OnClickListener { }
            stepperInterface = object : ZStepper.StepperInterface {
                override fun onAddClicked() {
                    // The item is looked up when the tap happens, not when the callback is
                    // created, so it reflects the last setData call.
                    currentData?.let { data -> listener?.onZV2ImageTextSnippetType22StepperIncrease(data) }
                }

                override fun onRemoveClicked() {
                    currentData?.let { data -> listener?.onZV2ImageTextSnippetType22StepperDecrease(data) }
                }

                // Reaching the stepper's maximum is not reported to the listener.
                override fun onMaxCountReached() {}
            }
        }
        setOnClickListener {
            currentData?.let { data -> listener?.onZV2ImageTextSnippetType22Clicked(data) }
        }
    }

    interface ActionListener {
        fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22)
        fun onZV2ImageTextSnippetType22StepperIncrease(snippetData: ZV2ImageTextSnippetDataType22)
        fun onZV2ImageTextSnippetType22StepperDecrease(snippetData: ZV2ImageTextSnippetDataType22)
    }

    override fun setData(item: ZV2ImageTextSnippetDataType22?) {
        currentData = item
        // A null item clears currentData, which stops callbacks, but returns before touching any
        // view, so the old content stays on screen.
        item ?: return

        setMarginsFromLayoutConfig(item.marginLayoutConfig)

        // This must run before setTitleData, which checks the visibility these views end up with.
        setTopContainerData(item)

        findViewById<ZRoundedImageView>(R.id.image).setZImageDataOrHideDefault(
            item.imageData
        )

        setTitleData(item.titleData)

        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(item.subtitleData)

        // Subtitle2 is collapsed to maxLines with the shared delimiter and an expandable tail
        // text.
        ZTruncatedTextView.setExpandableText(findViewById(R.id.subtitle2),
            item.subtitle2Data,
            maxLines,
            delimiter,
            tailText
        )

        // Subtitle3 uses the same truncation as subtitle2 but is given a different tail argument.
        ZTruncatedTextView.setExpandableText(findViewById(R.id.subtitle3),
            item.subtitle3Data,
            maxLines,
            delimiter,
            ""
        )

        findViewById<ZTextView>(R.id.subtitle4).setMarkdownTextData(markdownTextData = item.subtitle4Data)

        findViewById<ZTextView>(R.id.subtitle5).setZTextDataDefault(item.subtitle5Data)

        findViewById<ZTextView>(R.id.subtitle6).setMarkdownTextData(markdownTextData = item.subtitle6Data)

        findViewById<ZTextView>(R.id.subtitle7).setZTextDataDefault(item.subtitle7Data)

        findViewById<ZStepper>(R.id.stepper).setStepperData(data = item.stepperData)

        findViewById<PancakeView>(R.id.pancake).setData(data = item.pancakeData)

        // The separator shows only when all three views are visible; for example, a hidden stepper
        // with both subtitles visible still gives GONE.
        findViewById<View>(R.id.bottomContainerTopSeparator).visibility =
            if (areAllVisible(
                    findViewById<ZTextView>(R.id.subtitle4),
                    findViewById(R.id.subtitle5),
                    findViewById(R.id.stepper)
                )
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setTitleData(data: ZTextData?) {
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data)
        // If at least one of the icon, tag or rating is visible, the title gets the mini spacing
        // dimension; otherwise it gets the zero dimension.
        if (arrayOf(
                findViewById<ZIconFontTextView>(R.id.icon),
                findViewById<ZTag>(R.id.tag),
                findViewById<RatingSnippetItem>(R.id.ratingSnippet)
            ).any { it.visibility == View.VISIBLE }
        ) {
            findViewById<ZTextView>(R.id.title).setMarginsFromResourcesDefault(
                null,
                R.dimen.sushi_spacing_mini
            )
        } else {
            findViewById<ZTextView>(R.id.title).setMarginsFromResourcesDefault(
                null,
                R.dimen.dimen_0
            )
        }
    }

    /**
     * Binds the icon, tag and rating of the top row, whose resulting visibility setTitleData
     * reads.
     */
    private fun setTopContainerData(item: ZV2ImageTextSnippetDataType22) {
        findViewById<ZIconFontTextView>(R.id.icon).setIconFontViewDataDefault(iconData = item.iconData)
        findViewById<ZTag>(R.id.tag).setZTagDataWithVisibility(item.tagData)
        findViewById<RatingSnippetItem>(R.id.ratingSnippet)
            .setRatingSnippetItemWithVisibility(item.ratingData)
    }
}
