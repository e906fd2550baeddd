/*
 * A horizontal row widget, bound from ZRadioButton2Data, that shows a radio button, a title, and a
 * value field. The field is either an editable input with optional prefix and suffix labels or a
 * read-only value. setData sets text, input type, filters, visibility, colors and check state. It
 * then attaches listeners that write user changes back into the same data object (isSelected,
 * currentText) and report them through Interaction. Old listeners are removed before state is set,
 * so binding itself does not fire those callbacks, and recycleHolder detaches them when the row is
 * reused.
 */
package ui.radio.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.snippet.types.DecimalRangeInputFilter
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.RecycleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRadioButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setInputTypeFromString
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.setZTextInputData

class RadioInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : LinearLayout(context, attrs, defAttrStyle),
    DataReceiver<ZRadioButton2Data?>, RecycleListener {

    private val radioButton: ZRadioButton = ZRadioButton(context)

    private val title = ZTextView(context)
    private val inputField = ZTextInputField(context)
    private val prefixView = ZTextView(context)
    private val suffixView = ZTextView(context)

    var mData: ZRadioButton2Data? = null

    /**
     * Receiver of selection and text callbacks; while it is null, changes are still written into
     * the data but nobody is notified.
     */
    var interaction: Interaction? = null
    /**
     * Kept so the same watcher instance can be removed on rebind and on recycle; otherwise an old
     * watcher would keep writing into a previous item's data.
     */
    var mTextWatcher: TextWatcher? = null

    /**
     * Pixel radius, as a float, used for the stroked background of the editable field.
     */
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()

    /**
     * Children are added in a fixed order: radio, title, prefix, input, suffix. Title and input
     * share the width left after the wrap-content views in a 1.5 : 1.0 ratio; for example, with
     * 250px left, the title gets 150px and the input 100px.
     */
    init {
        orientation = HORIZONTAL

        addView(radioButton)
        radioButton.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = radioButton.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }

        addView(title)
        title.layoutParams = LinearLayout.LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1.5f
        ).apply {
            topMargin = title.context.resources.getDimensionPixelSize(R.dimen.dimen_15)
        }

        addWithMargins(prefixView)

        addView(inputField)
        inputField.layoutParams = LinearLayout.LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1.0f
        ).apply {
            topMargin = inputField.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        }

        addWithMargins(suffixView)
    }

    /**
     * Used for the prefix and suffix labels. It replaces their layout params with wrap-content
     * size, a base top margin and micro margins on both sides.
     */
    fun addWithMargins(view: ZTextView) {
        addView(view)
        view.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            leftMargin = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            rightMargin = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
    }

    /**
     * Detaches the watcher and the row click listener, so edits or taps on a reused row cannot
     * reach the data bound before.
     */
    override fun recycleHolder(viewHolder: RecyclerView.ViewHolder) {
        inputField.editText.removeTextChangedListener(mTextWatcher)
        mTextWatcher = null
        setOnClickListener(null)
    }

    /**
     * A null argument changes nothing, so the previous item's content stays on screen.
     */
    override fun setData(data: ZRadioButton2Data?) {
        data?.also {
            setZTextDataDefault(title, ZTextData.create(13, it.radioButtonData?.titleData))

            // Falls back to plain "text" input when the data gives no input type.
            setInputTypeFromString(inputField, it.radioButtonData?.subtitleData?.inputType ?: "text")

            // Prefix and suffix appear only for an editable, selected row; each one is also hidden
            // on its own when its text data is null.
            if (it.radioButtonData?.isEditable == true && it.isSelected) {
                it.radioButtonData?.subtitleData?.prefixTextData?.also { prefixData ->
                    prefixView.visibility = View.VISIBLE
                    setZTextDataDefault(prefixView, ZTextData.create(13, prefixData))
                } ?: run {
                    prefixView.visibility = View.GONE
                }
                it.radioButtonData?.subtitleData?.suffixTextData?.also { suffixData ->
                    suffixView.visibility = View.VISIBLE
                    setZTextDataDefault(suffixView, ZTextData.create(13, suffixData))
                } ?: run {
                    suffixView.visibility = View.GONE
                }
            } else {
                prefixView.visibility = View.GONE
                suffixView.visibility = View.GONE
            }

            // Filters are set before setText below, and TextView applies filters to setText, so
            // restored text also passes through the range check.
            setInputFilter(it)

            // The old watcher must come off before setText, or setting the text would overwrite
            // currentText and call onTextEdited during binding.
            inputField.editText.removeTextChangedListener(mTextWatcher)
            // Three cases: editable and selected shows a centered, editable, outlined input with
            // the saved text; editable but unselected hides the input; non-editable shows the
            // value text right-aligned, read-only, with no background.
            if (it.radioButtonData?.isEditable == true) {
                if (it.isSelected) {
                    inputField.visibility = VISIBLE
                    inputField.editText.gravity = Gravity.CENTER_HORIZONTAL
                    inputField.setEditable(true)
                    inputField.editText.setText(it.currentText)
                    inputField.setZTextViewType(
                        it.radioButtonData?.subtitleData?.valueText?.font?.getTextSizeFromData()
                            ?: 13
                    )
                    inputField.editText.setStrokedBackgroundDefault(
                        ContextCompat.getColor(context, R.color.sushi_white),
                        cornerRadius,
                        ContextCompat.getColor(context, R.color.sushi_grey_200),
                        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                    setEditTextTextWatcher(it)
                } else {
                    inputField.visibility = GONE
                }
            } else {
                inputField.visibility = VISIBLE
                inputField.editText.gravity = Gravity.END
                inputField.setEditable(false)
                inputField.setZTextInputData(
                    ZTextData.create(13, it.radioButtonData?.subtitleData?.valueText), VISIBLE
                )
                inputField.editText.background = null
            }

            // Colors are applied only when colorConfig exists; without it, the text colors stay as
            // they were. Any color that cannot be resolved falls back to grey 900.
            title.also { titleView ->
                inputField.editText.also { subtitleView ->
                    it.radioButtonData?.colorConfig?.also { colorConfig ->
                        if (it.isSelected) {
                            titleView.setTextColor(
                                getColorFromData(titleView.context, colorConfig.titleActiveState)
                                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                            )
                            subtitleView.setTextColor(
                                getColorFromData(titleView.context, colorConfig.subTitleActiveState)
                                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                            )
                        } else {
                            titleView.setTextColor(
                                getColorFromData(titleView.context, colorConfig.titleInActiveState)
                                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                            )
                            subtitleView.setTextColor(
                                getColorFromData(
                                    titleView.context,
                                    colorConfig.subTitleInActiveState
                                )
                                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                            )
                        }
                    }
                }
            }

            // Clearing the listener first keeps this programmatic isChecked from writing into the
            // data and calling onSelectionChanged.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = it.isSelected

            setRadioButtonCheckListener(it)

            // Tapping anywhere on the row selects its radio button.
            setOnClickListener {
                // CompoundButton reports only real changes, so tapping a row that is already
                // checked fires no callback.
                radioButton.isChecked = true
            }
        }
    }

    /**
     * The watcher keeps a reference to this data object and copies every finished edit into
     * currentText before notifying interaction.
     */
    private fun setEditTextTextWatcher(data: ZRadioButton2Data) {
        mTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.also {
                    data.currentText = it.toString()
                    interaction?.onTextEdited(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // Registration goes through inputField, while removal elsewhere calls
        // removeTextChangedListener on inputField.editText with the same instance.
        mTextWatcher?.let { inputField.setTextWatcher(it) }
    }

    // Restricts input to the [min, max] range only when a max value is given.
    private fun setInputFilter(data: ZRadioButton2Data) {
        // The minimum defaults to 0 when absent; for example, with maxValue 100 and no minValue,
        // the filter range is 0 to 100.
        val minValue = data.radioButtonData?.subtitleData?.minValue ?: 0.0f
        val maxValue = data.radioButtonData?.subtitleData?.maxValue
        if (maxValue != null) {
            inputField.editText.filters = arrayOf(DecimalRangeInputFilter(minValue, maxValue))
        } else {
            // Setting an empty array clears any range filter left by a previous binding of this
            // reused view.
            inputField.editText.filters = arrayOf<InputFilter>()
        }
    }

    /**
     * The listener only updates isSelected and notifies; the view does not re-bind itself here, so
     * the caller must call setData again to reflect the new selection.
     */
    private fun setRadioButtonCheckListener(data: ZRadioButton2Data) {
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            interaction?.onSelectionChanged(inputField.editText, data)
        }
    }

    /**
     * The callbacks this row reports to its owner. onSelectionChanged passes the edit text
     * together with the data whose isSelected has already been updated.
     */
    interface Interaction {
        fun onSelectionChanged(editText: EditText, data: ZRadioButton2Data)
        fun onTextEdited(newText: String)
    }
}
