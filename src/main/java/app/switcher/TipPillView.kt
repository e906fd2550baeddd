/*
 * Draws one tip option as a card with an amount title, an optional image and a bottom tag, plus a
 * text field with a currency prefix whose right button submits a custom amount. setData binds a
 * ZTipPillViewData, styles the card and runs validateInput. After that, each keystroke reruns
 * validateInput through the TextWatcher added in init. validateInput keeps the button's label, its
 * enabled state, the error text and the dismiss flag on tipData in step with the typed amount.
 * Clicks go to TipClickListener, which reads and writes tipData and reports back through
 * toggleListener, so the bound data object is changed in place.
 */
package app.switcher

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setInputTypeFromString
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.commons.helpers.NumberUtils

class TipPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ZERO,
    defStyleRes: Int = ZERO
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * When this is null, card taps and submitted amounts are not reported, although the button
     * still clears the field.
     */
    var toggleListener: TipToggleListener? = null
    /**
     * Mutated in place after binding: validateInput sets rightButton.dismiss, setPillTextVisible
     * sets textfield.isVisible, and TipClickListener writes amount.
     */
    var tipData: ZTipPillViewData? = null
    private val resources: Resources = context.resources
    private fun setTipAmountText(text: String?) {
        val t = findViewById<ZTextView>(R.id.ztip_tag_view_title)
        // Type 24 with the theme's primary text colour styles the amount title.
        val textData = ZTextData.create(
            type = 24,
            textData = TextData(text),
            textColorAttr = android.R.attr.textColorPrimary
        )
        setZTextDataDefault(t, textData)
    }

    /**
     * Gives the default white card with a grey stroke. setData calls this again, so binding data
     * resets any colours set by applyColors.
     */
    fun styleCard() {
        val view = findViewById<CardView>(R.id.z_tip_pill_view_card)
        setStrokedBackgroundDefault(view,
            resources.getColor(R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_corner_radius),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
    }

    /**
     * A null or unresolved colour falls back per part. For example, applyColors(null, null) gives
     * a red 050 fill with a red 400 stroke.
     */
    fun applyColors(bg_color: ColorData?, stroke_color: ColorData?) {
        val view = findViewById<CardView>(R.id.z_tip_pill_view_card)
        val backgroundColor =
            getColorFromData(context, bg_color) ?: resources.getColor(R.color.sushi_red_050)
        setStrokedBackgroundDefault(view,
            backgroundColor,
            resources.getDimension(R.dimen.sushi_corner_radius),
            getColorFromData(context, stroke_color)
                ?: resources.getColor(R.color.sushi_red_400),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
    }

    /**
     * Also records the visibility on tipData.textfield, so the bound data reflects whether the
     * field is open.
     */
    fun setPillTextVisible(visible: Boolean) {
        tipData?.textfield?.let {
            it.isVisible = visible
        }
        val pill_text_container =
            findViewById<View>(R.id.pill_text_container) as ConstraintLayout?
        pill_text_container?.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            // The text field takes the screen width left over by this view and the side margins
            val xMarginsPixel: Int = getResources().getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 3
            val displayMetrics: DisplayMetrics = getResources().displayMetrics
            val width: Int = displayMetrics.widthPixels
            // Before the first measure pass measuredWidth is 0, so half the screen width is
            // assumed for this view.
            val myWidth: Int = if (measuredWidth != 0) measuredWidth else width / 2
            val textFieldContainer =
                findViewById<View>(R.id.pill_text_container) as ConstraintLayout?
            textFieldContainer?.layoutParams = textFieldContainer?.let {
                it.layoutParams?.let {
                    // Example: a 1080 px screen with the view not yet measured (540 px) and a 16
                    // px side spacing (48 px) gives 1080 − 540 − 48 = 492 px.
                    it.width = width - myWidth - xMarginsPixel
                    it
                }
            }
        }
    }

    /**
     * Acts only when maxTipLimit is set; otherwise the button and the error keep their last state.
     * Empty input gives an enabled dismiss button. Non-numeric or invalid input disables the
     * button without an error. A valid number enables the button only up to the limit.
     */
    fun validateInput() {
        if (tipData?.textfield?.maxTipLimit != null) {
            val max = tipData?.textfield?.maxTipLimit?.toInt()
            val textfield = findViewById<View>(R.id.text_input_field) as ZTextInputField?
            val enteredText =
                textfield?.inputText?.let { s -> s.trim().toString() } ?: ""
            if (enteredText.isEmpty()) {
                // With no amount entered the right button dismisses the custom tip
                tipData?.textfield?.rightButton?.dismiss = true
                tipData?.textfield?.rightButton?.dismissText?.let {
                    findViewById<ZButton?>(R.id.right_button)?.text = it
                }
                findViewById<ZButton?>(R.id.right_button)?.isEnabled = true
                findViewById<ZTextView?>(R.id.error_text)?.visibility = GONE
            } else if (!NumberUtils.isNumeric(enteredText) || !NumberUtils.isValidAmount(enteredText.toDouble())) {
                tipData?.textfield?.rightButton?.dismiss = false
                findViewById<ZButton?>(R.id.right_button)?.text =
                    tipData?.textfield?.rightButton?.text ?: ""
                findViewById<ZButton?>(R.id.right_button)?.isEnabled = false
                findViewById<ZTextView?>(R.id.error_text)?.visibility = GONE
            } else {
                tipData?.textfield?.rightButton?.dismiss = false
                findViewById<ZButton?>(R.id.right_button)?.text =
                    tipData?.textfield?.rightButton?.text ?: ""
                // The check is inclusive. With a limit of 100, "100" enables the button, while
                // "150" disables it and shows error_text.
                val enabled = enteredText.toDouble() <= max!!
                findViewById<ZButton?>(R.id.right_button)?.isEnabled = enabled
                val error = findViewById<View>(R.id.error_text) as ZTextView?
                error?.visibility = if (enabled) GONE else VISIBLE
            }
        }
    }

    /**
     * When x is true, the top padding is half of sushi_spacing_mini and the minimum height is
     * size_50. When false, the full spacing and size_44 are used.
     */
    fun setAsEnlarged(x: Boolean) {
        val sideMargin: Int =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        if (x) {
            setPadding(0, sideMargin / 2, 0, 0)
            val pill_text_container =
                findViewById<ConstraintLayout>(R.id.z_tip_pill_view_container)
            pill_text_container.minHeight = resources.getDimensionPixelSize(R.dimen.size_50)
        } else {
            setPadding(0, sideMargin, 0, 0)
            val pill_text_container =
                findViewById<ConstraintLayout>(R.id.z_tip_pill_view_container)
            pill_text_container.minHeight = resources.getDimensionPixelSize(R.dimen.size_44)
        }
    }

    /**
     * A null argument clears tipData and returns, leaving the views as they were last bound.
     */
    fun setData(data: ZTipPillViewData?) {
        tipData = data
        if (tipData == null) {
            return
        }
        setTipAmountText(tipData?.text)
        val imgView = findViewById<View>(R.id.ztip_tag_view_image) as ZRoundedImageView?
        if (imgView != null) setImageDataOrHide(imgView, tipData?.imageData, 1f)
        var tagText: String? = null
        // The also block copies the title text into tagText during the null check, so this branch
        // runs only when bottomContainer and its title text both exist.
        if (tipData!!.bottomContainer != null && tipData!!.bottomContainer?.title?.text.also {
                tagText = it
            } != null) {
            setZTextDataDefault(
                findViewById<ZTextView>(R.id.ztip_tag_view_bottom_tag),
                ZTextData.create(
                    type = 20,
                    textData = TextData(tagText),
                    textColorRes = R.color.sushi_red_500))
            (findViewById<View>(R.id.ztip_tag_view_bottom_tag) as ZTextView?)!!.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.size_8))
            (findViewById<View>(R.id.ztip_tag_view_ll) as LinearLayout?)?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        } else {
            (findViewById<LinearLayout?>(R.id.ztip_tag_view_ll))?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        }
        // The tag's background is decided apart from its text: a colour that resolves gives a
        // filled chip with vertical padding, and otherwise the background is removed.
        val bgColor = getColorFromData(context, tipData?.bottomContainer?.bgColor)
        if (bgColor != null) {
            (findViewById<ZTextView?>(R.id.ztip_tag_view_bottom_tag))?.setBackgroundColor(bgColor)
            (findViewById<ZTextView?>(R.id.ztip_tag_view_bottom_tag))?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        } else {
            (findViewById<ZTextView?>(R.id.ztip_tag_view_bottom_tag))?.background = null
            (findViewById<ZTextView?>(R.id.ztip_tag_view_bottom_tag))?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        }
        // The currency string is shown as the prefix in front of the amount field.
        val currency = findViewById<View>(R.id.prefix_text) as ZTextView?
        currency?.let {
            setZTextDataDefault(currency,
                ZTextData.create(type = 24, text = tipData?.currency))
        }
        findViewById<ZButton?>(R.id.right_button)?.updateVisibility(
            tipData?.textfield?.rightButton, R.dimen.dimen_0)
        val textInputField =
            findViewById<View>(R.id.text_input_field) as ZTextInputField?
        textInputField?.let {
            // One line, the Done IME action and an optional maxLength filter keep the entry to a
            // single short amount.
            it.setZTextViewType(24)
            it.setMaxLines(1)
            setInputTypeFromString(textInputField, tipData?.textfield?.inputType)
            textInputField.editText?.let { editText ->
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                // Only the top padding of the inner EditText is zeroed; the other sides keep their
                // values.
                editText.setPadding(
                    editText.paddingStart,
                    0,
                    editText.paddingEnd,
                    editText.paddingBottom)
                if (tipData?.textfield?.maxLength != null) it.addInputFilters(
                    InputFilter.LengthFilter(tipData?.textfield?.maxLength!!))
            }
        }
        // The error text is styled here but stays hidden until validateInput finds an amount above
        // the limit.
        val error = findViewById<View>(R.id.error_text) as ZTextView?
        error?.let {
            setZTextDataDefault(error,
                ZTextData.create(
                    type = 20,
                    textData = tipData?.textfield?.errorText,
                    textColorRes = R.color.sushi_red_500))
        }
        // Styling and validation run last, so the button and error match the newly bound textfield
        // data.
        styleCard()
        validateInput()
    }

    fun setTipTextColor(color: Int) {
        (findViewById<View>(R.id.ztip_tag_view_title) as ZTextView?)?.setTextColor(color)
    }

    fun setTipToggleClickListener(listener: TipToggleListener?) {
        toggleListener = listener
    }

    /**
     * onTipCardClicked fires for card taps; onTipAmountSet fires when the right button accepts an
     * amount or dismisses an empty field.
     */
    interface TipToggleListener {
        fun onTipCardClicked(data: ZTipPillViewData?)
        fun onTipAmountSet(data: ZTipPillViewData?)
    }

    companion object {
        /**
         * Default for both style arguments.
         */
        const val ZERO = 0
    }

    /**
     * The layout must be inflated before any findViewById. The two TipClickListener instances
     * differ only in their type code: 0 for the card and 1 for the right button.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.z_tip_pill_view, this, true)
        (findViewById<View>(R.id.z_tip_pill_view_card) as CardView?)?.setOnClickListener(
            TipClickListener(0, this))
        (findViewById<View>(R.id.right_button) as ZButton?)?.setOnClickListener(
            TipClickListener(1, this))
        val textField = findViewById<View>(R.id.text_input_field) as ZTextInputField?
        textField?.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every change, including the clearing done by TipClickListener, and does
            // nothing until tipData with a maxTipLimit is bound.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInput()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // A transparent background leaves the card as the only visible surface.
        setBackgroundResource(R.color.color_transparent)
    }
}
