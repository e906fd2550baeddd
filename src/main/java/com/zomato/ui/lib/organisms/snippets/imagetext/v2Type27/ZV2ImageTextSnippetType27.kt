package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.areAllVisible
import com.zomato.ui.lib.utils.setButtonStateAnimator
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setStepperData
import com.zomato.ui.lib.utils.setZImageDataOrHide
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import app.snippet.imagetext.v2type27.NoOpClickListener as DisabledClickHandler
import app.snippet.imagetext.v2type27.SnippetClickListener as ZV2ClickListener
import app.snippet.imagetext.v2type27.StepperListener as ZV2StepperListener

/**
 * Card snippet showing an image, an icon, a rating, a title, subtitles and a stepper.
 *
 * @param context A Context object used to access application assets.
 * @param attrs An AttributeSet passed to our parent.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies
 * default values for the view. Can be 0 to not look for defaults.
 * @param interaction An interface for delivering specific onClick and interaction events.
 */
class ZV2ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : CardView(context, attrs, defStyleAttr),
    DataReceiver<ZV2ImageTextSnippetDataType27?> {
    // The views of the inflated layout, looked up by id.
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val subtitle2: com.zomato.ui.lib.atom.ZTruncatedTextView get() = findViewById(R.id.subtitle2)
    private val subtitle3: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle3)
    private val subtitle4: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle4)
    private val subtitle5: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle5)
    private val subtitle6: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle6)
    private val icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.icon)
    private val ratingSnippet: com.zomato.ui.lib.snippets.RatingSnippetItem get() = findViewById(R.id.ratingSnippet)
    private val bottomContainerTopSeparator: android.view.View get() = findViewById(R.id.bottomContainerTopSeparator)
    private val stepper: com.zomato.ui.lib.molecules.ZStepper get() = findViewById(R.id.stepper)


    var boundData: ZV2ImageTextSnippetDataType27? = null

    // Delimiter and tail text used when subtitle2 is truncated
    private val delimiter: String by lazy { resources.getString(R.string.expandable_text_delimiter) }

    private val tailText: String by lazy { resources.getString(R.string.expandable_tail_text) }

    private val imageAspectRatio = 1.7f
    private val maxSubtitle2Lines = 2
    private val pressedScaleX = 0.95f
    private val pressedScaleY = 0.95f
    private val defaultScaleX = 1f
    private val defaultScaleY = 1f
    private val contentSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_27, this)
        // Pressing scales the card to 95 percent in both directions and releasing returns it to
        // full size; the spacing value is read from a dimension resource.
        setButtonStateAnimator(this,
                pressedScaleX,
                pressedScaleY,
                0f,
                defaultScaleX,
                defaultScaleY,
                contentSpacing)
        cardElevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()

        // The stepper uses the second disabled color config, and taps on it while disabled go to a
        // shared handler instead of being ignored.
        stepper.stepperV2.apply {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            disabledClickListener = DisabledClickHandler
        }
        // Both listeners receive this view, so they see whatever data was bound most recently.
        stepper.setStepperInterface(ZV2StepperListener(this))
        setOnClickListener(ZV2ClickListener(this))
    }

    /**
     * Use to add data types to the snippet.
     *
     * @param data Model class for ZV2ImageTextSnippetType27 implementation.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType27?) {
        // The data is kept here because the click and stepper listeners created in init only hold
        // this view, and the Interaction callbacks need the bound model.
        boundData = data
        // A null payload is stored before returning, so a later click or stepper event sees no
        // bound data, while the views keep whatever the previous bind showed.
        data ?: return

        // The image height follows a 1.7 width-to-height ratio, so a view 340 pixels wide gets an
        // image about 200 pixels tall.
        setZImageDataOrHide(image, data.imageData, imageAspectRatio)
        icon.setIconFontViewDataDefault(data.iconData)
        ratingSnippet.setRatingSnippetItemWithVisibility(data.ratingData)
        title.setZTextDataDefault(data.titleData)
        subtitle.setZTextDataDefault(data.subtitleData)
        // Subtitle2 collapses to maxSubtitle2Lines lines and is cut with the delimiter and tail
        // text from resources.
        com.zomato.ui.lib.atom.ZTruncatedTextView.setExpandableText(subtitle2,
                data.subtitle2Data,
                maxSubtitle2Lines,
                delimiter,
                tailText
        )
        subtitle3.setMarkdownTextData(data.subtitle3Data)
        subtitle4.setZTextDataDefault(data = data.subtitle4Data)
        subtitle5.setZTextDataDefault(data = data.subtitle5Data)
        subtitle6.setZTextDataDefault(data = data.subtitle6Data)
        stepper.setStepperData(data.stepper)
        // The separator shows only when subtitle3, subtitle4 and the stepper are all visible after
        // binding, so this check must stay after the calls that set their visibility.
        bottomContainerTopSeparator.isVisible = areAllVisible(
                subtitle3,
                subtitle4,
                stepper
        )
    }

    /**
     * An interface for supporting multiple onClick and specific interaction events.
     */
    interface Interaction {
        /**
         * Called when the snippet is clicked.
         *
         * @param actionItemData: [ActionItemData]
         */
        fun handleZV2ImageTextSnippetType27ViewClick(
            actionItemData: ActionItemData,
            data: ZV2ImageTextSnippetDataType27
        )

        /**
         * To support onClick interactions of stepper increase event.
         */
        fun onZV2ImageTextSnippetType27StepperIncrease(
            data: ZV2ImageTextSnippetDataType27
        )

        /**
         * To support onClick interactions of stepper decrease event.
         */
        fun onZV2ImageTextSnippetType27StepperDecrease(
            data: ZV2ImageTextSnippetDataType27
        )
    }

}
