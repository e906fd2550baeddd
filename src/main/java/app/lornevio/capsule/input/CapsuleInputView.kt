/*
 * Lays out a currency amount input inside a capsule, with an optional image or icon, a title and a
 * subtitle. setData binds the data, sizes the capsule and installs an amount filter and a digit
 * key listener. A text watcher then reformats each edit with grouping separators and shrinks or
 * grows the font to fit. It reports a normalized amount, whose only decimal separator is '.',
 * through CapsuleInteraction. Touches and IME actions go through handleTouchAction and the editor
 * listener, and both do nothing when capsuleData.rightPadding is 0.
 */
package app.lornevio.capsule.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.location.CurrencyFormatter
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet.LorneVioV2CapsuleData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZCapsule
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.formatDecimal
import com.zomato.ui.lib.utils.getTextBounds
import com.zomato.ui.lib.utils.getTextBoundsDefault
import com.zomato.ui.lib.utils.setIconFontViewData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.text.DecimalFormat
import androidx.core.content.res.ResourcesCompat

class CapsuleInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: CapsuleInteraction? = null) : LinearLayout(context, attrs, defStyleAttr),  DataReceiver<LorneVioV2CapsuleData>, ZCapsule.InteractionListener {

    @JvmField
    var data: LorneVioV2CapsuleData? = null
    /**
     * Placeholder formatter; init and setData replace it with one for the bound currencyCommaType.
     */
    var currencyFormatter: DecimalFormat = CurrencyFormatter.getFormatter(0)
    /**
     * Width set on the capsule by updateLayoutWidths; fitFontSize reuses it when the input field
     * has not been laid out yet.
     */
    var totalWidth = 0F
    var symbolWidth = 0F
    var rightMargin = 0
    var leftMargin = 0
    var maxFontSize = DEFAULT_MAX_FONT_SIZE
    /**
     * Starts equal to the maximum; fitFontSize recomputes both before each fit.
     */
    var minFontSize = DEFAULT_MAX_FONT_SIZE
    var fontSize = DEFAULT_MAX_FONT_SIZE

    val inputField: ZTextInputField
    val symbolRightView: View

    val editText: EditText

    private val capsule: ZCapsule
        get() = findViewById(R.id.capsule)
    private val image: ZRoundedImageView
        get() = findViewById(R.id.image)
    private val icon: ZIconFontTextView
        get() = findViewById(R.id.icon)
    private val title: ZTextView
        get() = findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = findViewById(R.id.subtitle)

    override fun onFocusRequested() {
        interaction?.onValueReset()
    }

    init {
        // Inflation must come first: the capsule getters and the lookups below all call
        // findViewById on the inflated layout.
        View.inflate(context, R.layout.layout_capsule_input, this)
        inputField = capsule.findViewById(R.id.inputField)
        symbolRightView = capsule.findViewById(R.id.symbolRight)

        editText = inputField.inputEditText

        // data is still null during init, so this picks the formatter for a null comma type;
        // setData refreshes it for the bound data.
        currencyFormatter = CurrencyFormatter.getFormatter(data?.currencyCommaType)

        orientation = HORIZONTAL
        capsule.interaction = this
        updateLayoutWidths()

        // A click on the capsule is routed as a synthetic ACTION_DOWN, so it focuses the field the
        // same way a touch does.
        capsule.setOnClickListener {
            handleTouchAction(this, MotionEvent.ACTION_DOWN)
        }

        capsule.textWatcher = object : TextWatcher {
            // Reports the amount as plain digits with '.' as decimal separator, e.g. "1,234.5"
            // with ',' grouping becomes "1234.5"; it only reports when rightPadding is 1.
            override fun afterTextChanged(s: Editable?) {
                val amountStr = s?.toString()
                fitFontSize(amountStr)

                data?.let {
                    if(it.capsuleData?.rightPadding == 1) {
                        capsule.overrideTextType?.let {
                            capsule.applyTextStyle(it)
                        }
                        interaction?.onAmountChanged(amountStr?.filter {
                            it != (currencyFormatter.decimalFormatSymbols?.groupingSeparator ?: ',')
                        }.toString().replace(currencyFormatter.decimalFormatSymbols?.decimalSeparator ?: '.', '.'), it)

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s1: CharSequence?, start: Int, before: Int, count: Int) {
                val s = s1 as? Editable
                data?.let {
                    // Reformats only amount capsules with text; an empty field skips straight to
                    // moving the cursor.
                    if(it.capsuleData?.rightPadding == 1 && s?.isNotEmpty() == true) {
                        // A trailing decimal separator, e.g. "12.", is written back as typed, so
                        // the user can go on to type the fraction.
                        if(s.lastOrNull() == currencyFormatter.decimalFormatSymbols?.decimalSeparator) {
                            updateText(s.toString())
                        } else {
                            try {
                                val stripped = s.filter {
                                    it != (currencyFormatter.decimalFormatSymbols?.groupingSeparator ?: ',')
                                }.toString().replace(currencyFormatter.decimalFormatSymbols?.decimalSeparator ?: '.', '.')
                                // Trailing ".0" or ".00" is re-appended after formatting, so a
                                // fraction still being typed, e.g. "12.0", is not lost.
                                val hasDecimal1 = stripped.endsWith(".0")
                                val hasDecimal2 = stripped.endsWith(".00")
                                val decimal = when {
                                    hasDecimal1 -> ".0"
                                    hasDecimal2 -> ".00"
                                    else -> ""
                                }
                                val formatted = "${BigDecimal(stripped).formatDecimal(currencyFormatter)}$decimal"
                                updateText(formatted)
                            } catch (e: Exception) {
                                updateText("")
                            }
                        }
                    }
                }

                moveCursorToEnd()
            }
        }
        editText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                data?.let { data->
                    if(data.capsuleData?.rightPadding == 0) return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener  when (actionId) {
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT -> {
                        interaction?.onDone()
                        editText.clearFocus()
                        true
                    } else -> false
                }
            }
            // Every touch is consumed, so the EditText's own touch handling never runs; focus and
            // cursor placement come only from handleTouchAction.
            setOnTouchListener { _, event ->
                handleTouchAction(this@CapsuleInputView, event.action)
                return@setOnTouchListener true
            }
            background = null
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setPadding(0, 0, 0, 0)
            (editText.parent as? View).setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_mega, bottom = R.dimen.sushi_spacing_mega)
        }
    }

    private fun getMaxCharsAllowed(): Int {
        // Falls back to 10 characters when capsuleData has no maxLines.
        return data?.capsuleData?.maxLines ?: 10
    }

    /**
     * Sizes the capsule to fit both paddings, two symbol widths, the field margins and six '0'
     * glyphs at the footer's text size. The right margin is read from the marginStart of
     * symbolRightView.
     */
    fun updateLayoutWidths() {
        val leftMarginRequested = (inputField.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        leftMargin = leftMarginRequested
        val rightMarginRequested = (symbolRightView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        rightMargin = rightMarginRequested
        val titleSize = data?.capsuleData?.title?.type ?: DEFAULT_MAX_FONT_SIZE
        val titleLength = data?.capsuleData?.title?.text?.length ?: 1
        // Measures as many '₹' glyphs as the title has characters, e.g. 1 for a one-character
        // title or when there is no title.
        symbolWidth = measureSymbolWidth(titleSize, titleLength, '₹')
        val footerSize = data?.capsuleData?.footer?.type ?: DEFAULT_MAX_FONT_SIZE

        totalWidth = capsule.paddingStart +
                symbolWidth +
                leftMargin +
                measureSymbolWidth(footerSize, 6, '0') +
                rightMargin +
                symbolWidth + capsule.paddingEnd

        ViewUtils.setViewWidth(capsule, totalWidth)
    }

    /**
     * Builds a string of length copies of the char and measures its bounds in the okra_thin font;
     * a length of 0 measures an empty string.
     */
    fun measureSymbolWidth(textSize: Int, length: Int, charSequence: Char): Float {
        var text = ""
        for (i in 0 until length) {
            text += charSequence
        }
        return getTextBounds(
                text,
                getTextSizeDimension(textSize),
                // font resource
                ResourcesCompat.getFont(context, R.font.okra_thin)
        ).width().toFloat()
    }

    /**
     * Maps a ZTextView text type id to its dimension resource and returns that size in pixels.
     */
    fun getTextSizeDimension(textSizeResId: Int): Float {
        return context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(textSizeResId)).toFloat()
    }

    fun moveCursorToEnd() {
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Picks the largest font type between min and max at which the text plus both margins fits the
     * field width, then applies it to the capsule.
     */
    fun fitFontSize(string: String?) {
        string?.let { text ->
            var width = inputField.width
            if (width == 0) {
                // Before layout, the field width is what remains of totalWidth after paddings,
                // symbols and margins, which is the six-'0' width.
                width = (totalWidth - (capsule.paddingStart + symbolWidth + leftMargin + rightMargin + symbolWidth + capsule.paddingEnd)).toInt()
            }

            maxFontSize = data?.capsuleData?.footer?.type ?: DEFAULT_MAX_FONT_SIZE
            // Minimum is the footer type rounded down to its tens plus 1: with the default 34 the
            // range is 31 to 34.
            minFontSize = maxFontSize / 10 * 10 + 1
            fontSize = minFontSize
            var investmentTextWidth = getTextBoundsDefault(text, getTextSizeDimension(fontSize)).width()
            // grow the type until the text no longer fits or the maximum is passed
            while (((leftMargin + investmentTextWidth + rightMargin) < width) && (fontSize <= maxFontSize)) {
                fontSize += 1
                investmentTextWidth = getTextBoundsDefault(text, getTextSizeDimension(fontSize)).width()
            }

            if (fontSize > maxFontSize) {
                fontSize = maxFontSize
                investmentTextWidth = getTextBoundsDefault(text, getTextSizeDimension(fontSize)).width()
            }

            // Steps down one size when the text overflows. After a clamp to the maximum the text
            // may still overflow, and this step is the only shrink.
            if ((leftMargin + investmentTextWidth + rightMargin) > width) {
                fontSize -= 1
            }

            // Never goes below the minimum, even if the text then still overflows.
            if (fontSize < minFontSize) {
                fontSize = minFontSize
            }

            capsule.setOverrideZTextViewType(fontSize)
        }
    }

    /**
     * Writes text through the capsule's setTextWithoutWatcher, then refits the font and puts the
     * cursor at the end.
     */
    fun updateText(text: String) {
        capsule.setTextWithoutWatcher(text)
        fitFontSize(text)
        moveCursorToEnd()
    }

    /**
     * Rebinds a possibly reused view, so image and icon are hidden first and shown again only when
     * this data has them.
     */
    override fun setData(data: LorneVioV2CapsuleData) {
        this.data = data
        currencyFormatter = CurrencyFormatter.getFormatter(data?.currencyCommaType)
        image.visibility = View.GONE
        icon.visibility = View.GONE
        data?.imageData?.let { imageData ->
            image.visibility = View.VISIBLE
            image.setZImageDataOrHideDefault(imageData)
        }
        data?.iconData?.let { iconData ->
            icon.visibility = View.VISIBLE
            icon.setIconFontViewData(iconData)
        }

        title.setZTextDataDefault(data?.titleData)
        subtitle.setZTextDataDefault(data?.subtitleData)

        // Widths depend on the new title and footer types, so they are recomputed before the
        // capsule gets its data.
        updateLayoutWidths()

        capsule.setData(data?.capsuleData)

        data?.let { data->
            if(data.capsuleData?.rightPadding == 1) {
                // Old filters are dropped first so rebinding does not stack amount filters.
                editText.filters = arrayOf()
                interaction?.createAmountFilter(getMaxCharsAllowed(), currencyFormatter)?.let { filter->
                    inputField.addInputFilters(filter)
                    // Limits keys to digits plus this locale's decimal separator. This is set only
                    // when the interaction returns a filter.
                    editText.keyListener = DigitsKeyListener.getInstance("0123456789" + currencyFormatter.decimalFormatSymbols.decimalSeparator)
                }
            }
            Unit
        }
    }

    companion object {
        private const val DEFAULT_MAX_FONT_SIZE = 34

        /**
         * Does nothing when the bound capsuleData has rightPadding 0. Without data, or for other
         * actions than ACTION_DOWN, the focus path below is skipped too.
         */
        fun handleTouchAction(capsuleView: CapsuleInputView, action: Int) {
            capsuleView.data?.apply {
                if(this.capsuleData?.rightPadding == 0) {
                    return
                }
            }

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    capsuleView.editText.requestFocus()
                    capsuleView.moveCursorToEnd()
                    // Notifies onFocusRequested 200 ms after the view takes focus.
                    capsuleView.postDelayed({
                        capsuleView.interaction?.onFocusRequested()
                    }, 200L)
            } } } }

    /**
     * Callbacks from the view to its host, one instance shared by every view the factory creates.
     */
    interface CapsuleInteraction {
        fun createAmountFilter(maxDigitsAllowed: Int, decimalFormat: DecimalFormat): InputFilter?
        fun onAmountChanged(amount: String, data: LorneVioV2CapsuleData)
        fun onValueReset()
        fun onFocusRequested()
        fun onDone()
    }
}
