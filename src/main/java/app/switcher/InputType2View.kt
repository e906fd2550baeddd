/*
 * Lays out a single-line text input in a horizontal row, with an optional prefix before it and an
 * optional suffix and title after it, all taken from a ZInputType2Data. setData rebuilds the row
 * through setUI, then attaches an InputTextWatcher that copies edits into the data and calls back
 * into invalidateText, which sets or clears the field's error from the data's validation pattern.
 * The child views are created once and re-added on every bind. recycleHolder removes the watcher
 * from the edit text and clears the reference.
 */
package app.switcher

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.RecycleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.inputtext.ZInputType2Data
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setInputTypeFromString
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.setZTextInputData

class InputType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataReceiver<ZInputType2Data>, RecycleListener {

    private val inputField = ZTextInputField(context)
    private val titleView = ZTextView(context)
    private val prefixView = ZTextView(context)
    private val suffixView = ZTextView(context)

    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()

    var textWatcher : TextWatcher? = null

    val zInputField: ZTextInputField
        get() = inputField

    init {

        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        inputField.editText.setSingleLine()
        inputField.isHintEnabled = false
        // The edit text's own background is removed so only the rounded stroke set on inputField
        // frames it.
        inputField.editText.background = null

        inputField.setRoundedStrokeBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius

            ),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )

        prefixView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        suffixView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        titleView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun setUI(data: ZInputType2Data) {

        // setUI re-adds the same view instances each time, and adding a view that still has a
        // parent throws, so every child is removed first.
        removeAllViewsInLayout()

        data.inputTextData?.prefixTextData?.also {
            // Prefix passes spacing only as its end margin, suffix and title only as their start
            // margin, so each gap falls on the side facing the input.
            addTextView(prefixView, ZTextData.create(13, it), null, R.dimen.sushi_spacing_micro)
        }

        addView(inputField)

        // editTextWidth is read as a dimension resource id and resolved to pixels; without it the
        // field wraps its content.
        data.editTextWidth?.also {
            val width = context.resources.getDimensionPixelSize(it.toInt())
            inputField.layoutParams = LinearLayout.LayoutParams(
                width,
                LayoutParams.WRAP_CONTENT
            )
        } ?: kotlin.run {
            inputField.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }


        inputField.setZTextInputData(
            ZTextData.create(13, data.inputTextData?.valueText), 0
        )

        // Puts the cursor after the preset text; empty or null text gives position 0.
        inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
        // The layout's hint is turned off in init, so the hint goes on the edit text itself; a
        // missing hint becomes empty.
        inputField.editText.hint = data.inputTextData?.hint?.text ?: ""
        inputField.editText.gravity = getGravityFromAlignment(data.inputTextData?.valueText?.alignment)

        setInputTypeFromString(inputField, data.inputTextData?.inputType)


        data.inputTextData?.suffixTextData?.also {
            addTextView(suffixView, ZTextData.create(13, it), R.dimen.sushi_spacing_micro, null)
        }

        data.inputTextData?.titleData?.also {
            addTextView(titleView, ZTextData.create(13, it), R.dimen.sushi_spacing_macro, null)
        }
    }


    /**
     * Appends at the current end of the row, so the order of calls in setUI is the order on
     * screen; start and end are dimension resource ids or null.
     */
    fun addTextView(view: ZTextView, data: ZTextData, start: Int?, end: Int?) {
        addView(view)
        view.setMarginsFromResources(start, null, end, null)
        view.setZTextDataDefault(data)
    }


    override fun setData(data: ZInputType2Data) {
        data ?: return
        textWatcher = null
        setUI(data)
        textWatcher = InputTextWatcher(this, data)
        textWatcher?.also { inputField.setTextWatcher(it) }
    }

    /**
     * Does nothing when the data has no validation pattern. matches needs the whole text to fit:
     * with pattern [0-9]+, "123" clears the error and "12a" shows errorText.
     */
    fun invalidateText(data: ZInputType2Data, text: String) {
        data.inputTextData?.validationRegex?.also {
            if (text.matches(Regex(it))) {
                inputField.editText.error = null
            } else {
                inputField.editText.error = data.inputTextData?.errorText?.text
            }
        }
    }


    override fun recycleHolder(viewHolder: RecyclerView.ViewHolder) {
        inputField.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

}
