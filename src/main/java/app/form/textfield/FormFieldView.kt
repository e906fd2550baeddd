/*
 * Builds a form text field in one of three modes from TextFieldData: read-only, a custom
 * remaining-characters counter ("reverse counter"), or the input field's built-in counter. setData
 * sets the title and mode and builds the input filters. It then installs a text watcher that
 * writes trimmed text back into the data and notifies the interaction, and finally applies the
 * preset text. In reverse-counter mode, LengthLimitFilter calls CounterLimitListener, which uses
 * updateCounter, the handler and debounceMs from this class to flash the counter frame red.
 * onDetachedFromWindow cancels that pending work.
 */
package app.form.textfield

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class FormFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: FormFieldInteraction? = null,
    private val lengthFilter: InputFilter?,
) : FrameLayout(context, attrs, defStyleAttr),
    DataReceiver<TextFieldData> {
    private val emptyText = ""
    /**
     * Inflating with this view as parent attaches the layout and returns this view itself, so
     * counterView is the whole field, and its stroked background acts as the counter frame.
     */
    internal var counterView: View? = View.inflate(context, R.layout.form_field_textfield, this)
    /**
     * Set only in reverse-counter mode. In other modes it keeps whatever an earlier setData
     * assigned.
     */
    internal var charLimitListener: CharLimitListener? = null
    /**
     * How long, in milliseconds, the red limit state lasts before CounterLimitListener restores
     * the normal colours.
     */
    internal val debounceMs = 500L
    /**
     * Main-thread handler shared with CounterLimitListener. Every call clears all its pending work
     * before posting.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Styles the counter frame and the reverse-counter label. Both turn red only when a max is
     * given and count exceeds it. For example, max 50 and count 51 gives red, while count 50 or a
     * null max gives grey.
     */
    internal fun updateCounter(
        counterView: View?,
        count: Int,
        maxLength: Int?,
    ) {
        counterView?.run {
            // The same radius fills all eight entries of the radii array, so every corner is
            // rounded equally.
            val radius = context.getPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            setRoundedStrokeBackground(
                bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                strokeColor =
                    if (maxLength != null && count > maxLength) {
                        ContextCompat.getColor(context, R.color.sushi_red_700)
                    } else {
                        ContextCompat.getColor(context, R.color.sushi_grey_300)
                    },
                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )

            findViewById<ZTextView>(R.id.reverse_char_counter)?.setTextColor(
                if (maxLength != null && count > maxLength) {
                    ContextCompat.getColor(context, R.color.sushi_red_700)
                } else {
                    ContextCompat.getColor(context, R.color.sushi_grey_400)
                },
            )
            // The nano spacing is used for start and top, doubled for end and bottom. For example,
            // 4px gives 4, 4, 8, 8.
            context.getPixelOffset(R.dimen.sushi_spacing_nano).run {
                setPaddingRelative(this, this, this * 2, this * 2)
            }
        }
    }

    /**
     * Clears the field and then appends the preset text into the existing Editable. This only
     * happens when the Editable is a SpannableStringBuilder. With no preset text, the field is
     * simply cleared.
     */
    private fun applyText(data: TextFieldData) {
        data.text?.text?.let { text ->
            findViewById<ZTextInputField>(R.id.edit_text).editText?.setText(
                SpannableStringBuilder(
                    emptyText,
                ),
            )
            findViewById<ZTextInputField>(R.id.edit_text).editText?.text.let { editable ->
                (editable as? SpannableStringBuilder)?.let {
                    it.append(SpannableStringBuilder(text))
                }
            }
        } ?: findViewById<ZTextInputField>(R.id.edit_text).editText?.setText(SpannableStringBuilder(emptyText))
    }

    /**
     * Drops any pending counter restore so it does not run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun setData(data: TextFieldData) {
        data?.let {
            // A null title hides the title view instead of leaving it blank.
            data.title?.let {
                findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                    ZTextData.create(23, it, colorRes = R.color.sushi_grey_900),
                )
            } ?: run { findViewById<ZTextView>(R.id.title).visibility = View.GONE }

            // Filters gathered here are applied only when the field is editable. The lengthFilter
            // passed to the constructor always goes first.
            val inputFilters = mutableListOf<InputFilter>()
            lengthFilter?.let { inputFilters.add(it) }

            // Inactive fields skip filters, counter setup and the limit listener entirely.
            if (data.isInactive == true) {
                findViewById<ZTextInputField>(R.id.edit_text).setEditable(false)
            } else {
                // Haptics must be enabled on the counter view for CounterLimitListener's feedback.
                counterView?.isHapticFeedbackEnabled = true
                // Reverse-counter mode replaces the built-in counter with the reverse_char_counter
                // label and a taller, larger-text multi-line field.
                if (data.reverseCounterStyle) {
                    findViewById<ZTextView>(R.id.reverse_char_counter)?.visibility = View.VISIBLE
                    findViewById<ZTextInputField>(R.id.edit_text).setEditable(true)
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.hint = data.placeholder?.text ?: ""

                    // Text size
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(24)).toFloat(),
                    )

                    findViewById<ZTextInputField>(R.id.edit_text).editText?.gravity = Gravity.NO_GRAVITY
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.background = null
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.let {
                        // Only the existing layout params are changed. If there are none, the
                        // height stays unset.
                        it.layoutParams?.height = it.context.getPixelOffset(R.dimen.size_75)
                    }

                    // Counter details
                    updateCounter(
                        counterView = counterView,
                        count = INITIAL_COUNT,
                        maxLength = data.maxTextLength,
                    )
                    // The built-in hint and counter are turned off so they do not duplicate the
                    // placeholder and the custom counter label.
                    findViewById<ZTextInputField>(R.id.edit_text).isHintEnabled = false
                    findViewById<ZTextInputField>(R.id.edit_text).setCounterEnabled(false)

                    // A fresh listener is created for each setData call, so it reads the
                    // maxTextLength of the latest data.
                    charLimitListener =
                        CounterLimitListener(
                            view = this,
                            data = data,
                        )

                    // Character limit
                    data.maxTextLength?.let { inputFilters.add(LengthLimitFilter(it, charLimitListener)) }
                } else {
                    // Standard mode: single line, with the input field's own counter shown when a
                    // max length exists.
                    findViewById<ZTextView>(R.id.reverse_char_counter)?.visibility = View.GONE
                    findViewById<ZTextInputField>(R.id.edit_text).setEditable(true)
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.hint = data.placeholder?.text ?: ""
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.gravity = Gravity.NO_GRAVITY
                    findViewById<ZTextInputField>(R.id.edit_text).setMaxLines(1)
                    findViewById<ZTextInputField>(R.id.edit_text).isHintEnabled = false

                    // Character limit
                    data.maxTextLength?.let {
                        // This max only drives the counter display. Input is capped at it only
                        // when the check below adds a LengthFilter.
                        findViewById<ZTextInputField>(R.id.edit_text).setCounterMaxLength(it)
                        findViewById<ZTextInputField>(R.id.edit_text).setCounterEnabled(true)

                        // Input is hard-capped only when the flag is exactly false. A null or true
                        // flag lets text run past the limit, which the built-in counter then
                        // shows.
                        if (data.shouldExceedCharLimitAllowed == false) {
                            inputFilters.add(InputFilter.LengthFilter(it))
                        }
                    } ?: findViewById<ZTextInputField>(R.id.edit_text).setCounterEnabled(false)
                }
                // Set the filters for the input field
                inputFilters.takeIf { it.isNotEmpty() }?.let {
                    // With no filters collected, the EditText keeps its existing filters rather
                    // than receiving an empty array.
                    findViewById<ZTextInputField>(R.id.edit_text).editText?.filters = it.toTypedArray()
                }
            }

            // Only afterTextChanged does work. The other two callbacks are empty because the
            // interface requires them.
            val textWatcher =
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(text: Editable?) {
                        // Label example: limit 10 and 4 characters gives "6". At 10 or more
                        // characters it switches to the characters_left string, for example with
                        // 0.
                        if (data.reverseCounterStyle) {
                            val charCount = text?.length ?: 0
                            // A missing maxTextLength counts as a limit of 0.
                            val charLimit = data.maxTextLength ?: 0
                            val charLeft = charLimit - charCount

                            findViewById<ZTextView>(R.id.reverse_char_counter)?.setText(
                                if (charCount < charLimit) {
                                    charLeft.toString()
                                } else {
                                    context.getString(R.string.characters_left, charLeft)
                                },
                            )
                        }

                        // The stored value is trimmed, so leading or trailing spaces never reach
                        // data.text. An existing TextData is changed in place; otherwise a new one
                        // is created.
                        data.text?.let {
                            it.text = text.toString().trim() // To handle space
                        } ?: kotlin.run {
                            data.text = TextData(text = text.toString().trim())
                        }
                        // Called on every text change, passing the same data object that was just
                        // updated.
                        interaction?.handleFormField(data)

                        // Use a smaller text size while the single-line field is empty
                        if (findViewById<ZTextInputField>(R.id.edit_text).editText?.maxLines == 1) {
                            // A null Editable picks the non-empty size.
                            val textSize =
                                if (text != null && text.toString().isEmpty()) {
                                    ZTextView.getTextSizeResource(22)
                                } else {
                                    ZTextView.getTextSizeResource(23)
                                }
                            findViewById<ZTextInputField>(R.id.edit_text).editText?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelOffset(textSize).toFloat(),
                            )
                        }
                    }
                }

            // The watcher is installed before applyText, so the preset text also updates the
            // counter label and writes back into the data.
            findViewById<ZTextInputField>(R.id.edit_text)?.setTextWatcher(textWatcher)
            findViewById<ZTextInputField>(R.id.edit_text)?.setEditTextFocusListener { _: View?, focus: Boolean ->
                interaction?.onFocusChange(focus)
            }

            // The keyboard action is set to Done for every mode.
            findViewById<ZTextInputField>(R.id.edit_text)?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

            // Runs last, after filters and the watcher are in place, so preset text passes through
            // both.
            applyText(data)
        }
    }

    companion object {
        /**
         * The counter frame is first styled with this count, which is below any limit, so it
         * starts grey.
         */
        internal const val INITIAL_COUNT = 0
    }
}
