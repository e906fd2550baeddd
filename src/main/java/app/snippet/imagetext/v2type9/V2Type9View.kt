/*
 * Vertical snippet card built entirely in code: an image, a title, a subtitle, a checkbox row with
 * styled text, and a full-width button sharing a frame with a hidden spinner. setData binds a
 * V2ImageTextSnippetDataType9, fills each child, writes button defaults and picks the normal or
 * loading state from data.showLoader. The bound object is kept in snippetData, which
 * ButtonClickListener mutates on a tap (showLoader, isActionDisabled) before calling
 * showLoadingState, so rebinding that same object keeps the loading state. The checkbox row and
 * the card get their backgrounds from applyBackground.
 */
package app.snippet.imagetext.v2type9

import android.content.Context
import android.graphics.PorterDuff
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarginsInPxDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver

class V2Type9View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: V2Type9ClickListener? = null) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType9>{

    /**
     * Shared by both backgrounds drawn through applyBackground.
     */
    private var strokeWidth = 0

    private val image: ZRoundedImageView
    private val checkBox: ZCheckBox
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val checkBoxText: ZTextView
    private val checkBoxRow: LinearLayout
    /**
     * Internal so ButtonClickListener can read whether it is enabled when recording
     * isActionDisabled.
     */
    internal val bottomButton : ZButton
    private val loader: ProgressBar

    private val spacingBase : Int
    private val padding : Int
    private val spacingMini : Int
    private val imageSize : Int

    /**
     * Last bound data; ButtonClickListener reads and mutates it, and showLoadingState checks it.
     */
    internal var snippetData : V2ImageTextSnippetDataType9? = null

    companion object {}
    init {
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        image = ZRoundedImageView(context)
        checkBox = ZCheckBox(context)
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        checkBoxText = ZTextView(context)
        checkBoxRow = LinearLayout(context)
        bottomButton = ZButton(context)
        // Small inverse spinner style; its drawable is tinted white further down.
        loader = ProgressBar(context, null, android.R.attr.progressBarStyleSmallInverse)

        spacingBase = context.getPixelOffset(R.dimen.sushi_spacing_base)
        padding = context.getPixelOffset(R.dimen.dimen_18)
        spacingMini = context.getPixelOffset(R.dimen.sushi_spacing_mini)
        imageSize = context.getPixelOffset(R.dimen.size_52)

        // The card fills the parent's width, wraps its height and centers children horizontally.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Fixed square of size_52 on both sides.
        image.layoutParams = LayoutParams(imageSize, imageSize)
        image.aspectRatio = 1f
        addView(image)

        titleView.apply{
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins are set after layoutParams is assigned, since they are stored in the layout
            // params.
            layoutParams?.let { setMarginsInPxDefault(top = spacingMini) }
            setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
            setTextViewType(34)
            gravity = Gravity.CENTER
        }
        addView(titleView)

        val looseRightPadding = context.getPixelOffset(R.dimen.sushi_spacing_loose)
        subtitleView.apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams?.let {
                setMarginsInPxDefault(top = spacingMini)
                // Loose padding on both sides narrows the subtitle's text column inside the card.
                setPadding(looseRightPadding, 0, looseRightPadding, 0)
            }
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_800))
            setTextViewType(13)
            gravity = Gravity.CENTER
        }
        addView(subtitleView)

        checkBoxRow.apply {
            // Full-width row with base padding on every side, offset from the subtitle by the
            // card's padding as a top margin.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
            orientation = HORIZONTAL
            setMarginsInPxDefault( top = padding)
        }

        // The listener receives this view, so it can reach the view's state.
        checkBox.setOnCheckedChangeListener(CheckBoxListener(this))
        checkBoxText.gravity = Gravity.TOP
        checkBoxRow.addView(checkBox)
        checkBoxRow.addView(checkBoxText)
        addView(checkBoxRow)

        // Button and spinner share one FrameLayout so the spinner, which matches the frame's size,
        // sits centered over the button area.
        val buttonWrapper = FrameLayout(context)
        buttonWrapper.apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setMarginsInPxDefault(top = padding)
            gravity = Gravity.CENTER
        }
        bottomButton.apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Starts disabled; setData or showLoadingState sets the real enabled state.
            isEnabled = false
            setOnClickListener(ButtonClickListener(this@V2Type9View))
        }
        buttonWrapper.addView(bottomButton)

        val loaderPadding = context.getPixelOffset(R.dimen.sushi_spacing_micro)
        loader.apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setMarginsInPxDefault(top = loaderPadding, bottom = loaderPadding)
            gravity = Gravity.CENTER
            visibility = GONE
            isIndeterminate = true
            // SRC_IN replaces the spinner's colors with white, keeping its shape.
            indeterminateDrawable?.setColorFilter(ContextCompat.getColor(context, R.color.sushi_white), PorterDuff.Mode.SRC_IN)
        }
        buttonWrapper.addView(loader)
        addView(buttonWrapper)
    }

    /**
     * Shows the spinner, clears the button text and blocks checkbox taps. The button stays enabled
     * only when bottomButton.isActionDisabled is 1; after a tap on an enabled button that value is
     * 1, so it stays enabled, but further taps are ignored because showLoader is now true.
     */
    fun showLoadingState() {
        loader.visibility = View.VISIBLE
        bottomButton.text = ""
        bottomButton.isEnabled = snippetData != null && snippetData?.bottomButton?.isActionDisabled == 1
        checkBox.isClickable = false
    }

    /**
     * isRound selects corner_radius_base, otherwise 0. Any color that cannot be resolved,
     * including null data, becomes transparent, so a null stroke gives an invisible border.
     */
    fun applyBackground(view: View, bgColorData : ColorData?, strokeColorData : ColorData?, isRound : Boolean){
        val cornerRadius = if(isRound) context?.resources?.getDimensionPixelOffset(R.dimen.corner_radius_base)?.toFloat()
            ?: 0f else 0f

        val bgColor = context?.let { it.getColorFromData(bgColorData) ?: ContextCompat.getColor(context, android.R.color.transparent) }
                ?: ContextCompat.getColor(context, android.R.color.transparent)
        val strokeColor = context?.let { it.getColorFromData(strokeColorData) ?: ContextCompat.getColor(context, android.R.color.transparent) }
                ?: ContextCompat.getColor(context, android.R.color.transparent)

        setStrokedBackgroundDefault(
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth, view = view,
            bgColor = bgColor,
            strokeColor = strokeColor)
    }

    override fun setData(data: V2ImageTextSnippetDataType9) {
        data?.let{data->
            this.snippetData = data

            image.setImageDataOrHide(data.imageData, aspectRatio = 1f)

            titleView.setZTextDataDefault(ZTextData.create(34, data.titleData, colorResId = R.color.sushi_black))

            subtitleView.setZTextDataDefault(ZTextData.create(13,
                    data.subtitleData,colorResId = R.color.sushi_grey_800))

            // When the checkbox title or its text is null, this block is skipped and checkBoxText
            // keeps whatever it showed before.
            data.checkBoxData?.titleData?.let { title->
                val text: String? = data.checkBoxData?.titleData?.text
                if (text != null) {
                    checkBoxText.let { ctv ->
                        ctv.movementMethod = LinkMovementMethod.getInstance()
                        // Text plus a trailing newline is styled through the bridge with the
                        // title's markdown version; with no bridge set the text becomes null.
                        // LinkMovementMethod makes links in the styled text tappable.
                        ctv.text = AppBridgeHolder.bridge?.let {
                                it.buildStyledText(text + "\n", true, ctv.context, data.checkBoxData?.titleData?.markDownVersion, null)
                        }
                        ctv.scrollable = false
                        ctv.setTextColor(ctv.context?.let { it.getColorFromData(title.color) ?: ContextCompat.getColor(ctv.context, R.color.sushi_black) }
                                ?: ContextCompat.getColor(ctv.context, R.color.sushi_black))
                    }
                }
            }

            // The "solid" and "large" defaults are written into the data object itself before the
            // button is bound with it.
            data.bottomButton?.also {
                it.type = it.type ?: "solid"
                it.size = it.size ?: "large"
                it.isActionDisabled = it.isActionDisabled
            }
            bottomButton.setDataWithDefaults(data.bottomButton)

            // The change listener is already attached from init, so this programmatic change can
            // trigger CheckBoxListener when the state differs.
            checkBox.isChecked = data.checkBoxData?.isChecked?: false

            // Normal state hides the spinner, restores the button text and re-enables checkbox
            // taps; the button is enabled only when isActionDisabled equals 1, for example a null
            // value leaves it disabled.
            if(!data.showLoader) {
                loader.visibility = View.GONE
                checkBox.isClickable = true
                bottomButton.text = data.bottomButton?.text
                bottomButton.isEnabled = data.bottomButton?.isActionDisabled == 1
            } else {
                showLoadingState()
            }

            // The checkbox row has square corners, and both its fill and border default to
            // ColorData("yellow", "050") when missing.
            applyBackground(checkBoxRow, data.checkBoxData?.bgColor?: ColorData("yellow","050"), data.checkBoxData?.borderColor?: ColorData("yellow","050"), false)
            // The card is rounded with a fill defaulting to grey 100; borderColor is passed as is,
            // so when it is null the border is transparent.
            applyBackground(this, data.snippetBgColor?: ColorData("grey","100"), data.borderColor, true)
        }
    }
}
