/*
 * Shows a titled text input with an action button and submits the entered text to a
 * FormSnippetListener. The constructor wires the button click and the keyboard done/next action to
 * submitInput, plus a watcher that mirrors typed text into data.inputFieldText. setData fills
 * text, hint, icon, button and loader, and attaches FormTextWatcher and FormFocusListener, which
 * call back into updateHint as focus moves. All these listeners read the shared data field, so
 * they act on whatever was bound last.
 */
package form.snippet

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.icons.ButtonIcon

class FormSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_MODE,
    var interaction: FormSnippetListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZFormSnippetDataType1?> {

    /**
     * Bound data, read by the listeners and by submitInput; null until setData receives a non-null
     * value.
     */
    @JvmField
    var data: ZFormSnippetDataType1? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_form_snippet_type_1, this)
        findViewById<ZButton>(R.id.action_button).setOnClickListener {
            submitInput(this)
        }
        findViewById<ZTextInputField>(R.id.inputField).editText.imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<ZTextInputField>(R.id.inputField).editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // When the bound data is not editable, the action is consumed without submitting.
                if (data?.editable == false)
                    return true
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    submitInput(this@FormSnippetView)
                    return true
                }
                return false
            }
        })
        findViewById<ZTextInputField>(R.id.inputField).setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                data?.inputFieldText = s
                // The button is enabled for null text or for text with any non-whitespace
                // character, so "  " disables it.
                findViewById<ZButton>(R.id.action_button).isEnabled = s == null || !s.isBlank()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // extra bottom padding below the input text
        val paddingBottom = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        with(findViewById<ZTextInputField>(R.id.inputField).editText) {
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    /**
     * A null argument leaves both the view and the stored data unchanged.
     */
    override fun setData(data: ZFormSnippetDataType1?) {
        data?.let {
            this.data = it
            it.addedText?.let { addedText ->
                findViewById<ZTextInputField>(R.id.inputField).editText.setText(addedText)
            }
            findViewById<ZTextView>(R.id.title).setZTextDataDefault(it.titleData)
            findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(it.subtitleData)
            val hint = if (it.hint?.text != null) it.hint?.text else ""
            findViewById<ZTextInputField>(R.id.inputField).editText.hint = hint

            val hintIconName = it.hint?.iconStart?.icon
            if (hintIconName != null) {
                val hintColor = resources.getColor(R.color.sushi_grey_800)
                val hintIconSize = resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)

                val hintIcon = ButtonIcon.IconDrawableBuilder(getContext()).apply {
                    setIcon(hintIconName)
                    setColor(hintColor)
                    setSize(hintIconSize)
                }.buttonIcon

                findViewById<ZTextInputField>(R.id.inputField).editText.setCompoundDrawablesWithIntrinsicBounds(hintIcon, null, null, null)
            } else {
                findViewById<ZTextInputField>(R.id.inputField).editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // Runs after addedText is applied, so text saved in inputFieldText by the typing
            // watcher takes precedence over addedText when both are present.
            data.inputFieldText?.let {
                findViewById<ZTextInputField>(R.id.inputField).setTextWithSelection(it.toString())
            }

            findViewById<ZTextInputField>(R.id.inputField).setEditable(data.editable)

            findViewById<ZButton>(R.id.action_button).setDataWithVisibility(data.actionButton)
            // Computed from the field's text after both restores above, so a blank field starts
            // with the button disabled.
            findViewById<ZButton>(R.id.action_button).isEnabled = !findViewById<ZTextInputField>(R.id.inputField).inputText.isBlank()
            findViewById<ZTextView>(R.id.message).setZTextDataDefault(data.message)

            // Applied after setDataWithVisibility, so while loading the button is hidden and the
            // progress bar shown, whatever the button data says.
            if (data.showLoader) {
                findViewById<ZButton>(R.id.action_button).visibility = GONE
                findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
            } else {
                findViewById<ZButton>(R.id.action_button).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
            }

            // Text-size type index 22 applies to a blank field and 23 once it has content;
            // FormTextWatcher updates it as the user types.
            val typeIndex = if (findViewById<ZTextInputField>(R.id.inputField).editText.text?.toString()?.isNotBlank() == true) 23 else 22
            findViewById<ZTextInputField>(R.id.inputField).editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(typeIndex)).toFloat()
            )
            findViewById<ZTextInputField>(R.id.inputField).setTextWatcher(FormTextWatcher(this))
            findViewById<ZTextInputField>(R.id.inputField)?.let { textInputField ->
                textInputField.editText?.onFocusChangeListener = FormFocusListener(this)
            }
            // Focus listeners fire only on changes, so the hint is synced here once with the
            // field's current focus.
            updateHint(findViewById<ZTextInputField>(R.id.inputField).editText.hasFocus())
        }
    }

    /**
     * Decides whether the data's hint text appears on the input layout or on the edit text.
     * Focused: the layout gets the hint and the edit text none. Unfocused with no addedText: the
     * layout hint is empty, so the edit text shows the hint. Unfocused after a submission, e.g.
     * addedText "abc" with hint "Name": the layout shows "Name" and the edit text hint is cleared.
     */
    fun updateHint(visibility: Boolean) {
        val hint = when {
            visibility -> { // focused: hint is shown on the input layout, not on the edit text
                findViewById<ZTextInputField>(R.id.inputField).setHint(data?.hint?.text ?: "")
                findViewById<ZTextInputField>(R.id.inputField).editText.hint = ""
                return
            }
            data?.addedText.isNullOrEmpty() -> ""
            else -> data?.hint?.text ?: ""
        }
        findViewById<ZTextInputField>(R.id.inputField).setHint(hint)
        findViewById<ZTextInputField>(R.id.inputField).editText.hint = if (hint.isEmpty()) data?.hint?.text ?: "" else ""
    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Ignores blank input. Otherwise it records the text as addedText, which makes later
         * unfocused hint updates keep the hint on the layout, and passes the data, the text and
         * the input field view to the interaction.
         */
        fun submitInput(view: FormSnippetView) {
            view.run {
                val inputText = findViewById<ZTextInputField>(R.id.inputField).inputText
                if (inputText.isBlank()) return // Return if there is no input and clicked on button
                data?.addedText = inputText.toString()
                interaction?.onFormActionButtonClicked(data, inputText, findViewById<ZTextInputField>(R.id.inputField))
            }
        }
    }
}
