/*
 * Builds a tag entry field: it inflates tags_input_layout, exposes its FlowLayout as flowLayout,
 * and wires the ZTextInputField's EditText so Done, backspace on empty text, focus and taps on the
 * layout reach inputListener. Each edit passes through TagTextWatcher, which strips characters
 * ReviewTagBinder rejects and drops the last character whenever isTagValid returns false.
 * setInputListener wraps the simpler InputListener into a TagInputListener. Child views are looked
 * up through findCachedViewById, which remembers each id's view.
 */
package com.zomato.library.garsario.reviews.writereview.view

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.utils.KeyboardHelper
import com.zomato.library.garsario.R
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import review.actions.ReviewTagBinder
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.molecules.ZTextInputField

class TagInputLayout : FrameLayout {

    lateinit var flowLayout: FlowLayout
    /**
     * Created on first lookup in findCachedViewById; maps a resource id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null
    var inputListener: TagInputListener? = null
        set(inputListener){
            field = inputListener
            textWatcher?.inputListener = inputListener
        }

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews()
    }

    /**
     * The first call creates the map; after that each id costs one findViewById, and later calls
     * return the stored view.
     */
    fun findCachedViewById(resourceId: Int): View? {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap<Int, View>().also {
                this@TagInputLayout.viewCache = it
            }
        }
        var view = viewCache[resourceId]
        if (view == null) {
            view = findViewById(resourceId)
            viewCache[resourceId] = view
        }
        return view
    }

    interface TagInputListener {
        fun onSubmit()
        fun onFocusGained()
        fun onBackspaceOnEmpty()
        fun onTagAdded(tagItem: ReviewTagItemData)
        /**
         * Gets the whole current text after each edit; false makes TagTextWatcher cut the last
         * character.
         */
        fun isTagValid(tag: String): Boolean
        fun onTagRemoveClicked(tag: ReviewTagItemData)
    }

    /**
     * The form the tag selection view listens in: Done, backspace on an empty field, each text
     * change (false rejects it), a tap on the input, and a chip's remove tap.
     */
    interface InputListener {
        fun onDonePressed()
        fun onDeletePressed()
        fun onTextChanged(text: String): Boolean
        fun onInputClicked()
        fun onTagRemoveClicked(tag: ReviewTagItemData)
    }

    /** Listens through [listener]: each input event goes to its counterpart there. */
    fun setInputListener(listener: InputListener) {
        inputListener = object : TagInputListener {
            override fun onSubmit() = listener.onDonePressed()
            override fun onFocusGained() = listener.onInputClicked()
            override fun onBackspaceOnEmpty() = listener.onDeletePressed()
            override fun onTagAdded(tagItem: ReviewTagItemData) = Unit
            // A false from onTextChanged therefore trims the character just typed.
            override fun isTagValid(tag: String): Boolean = listener.onTextChanged(tag)
            override fun onTagRemoveClicked(tag: ReviewTagItemData) = listener.onTagRemoveClicked(tag)
        }
    }

    /** Set when a tap comes in while a chip's removal animation runs; the tap is replayed after it. */
    var pendingClick = false

    private var deleteRequested = false

    private var textWatcher: TagTextWatcher? = null

    fun setFocus(requestFocus:Boolean){
        // without a keyboard request, an already focused field is left untouched
        if(!requestFocus && (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText.hasFocus()){
            return
        }

        (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText.requestFocus()
        // Focus is requested at once and the keyboard change runs 100 ms later; with requestFocus
        // false, an unfocused field still takes focus and then hides the keyboard.
        Handler().postDelayed({
            if (requestFocus) {
                KeyboardHelper.showKeyboard((findCachedViewById(R.id.textEntryField) as ZTextInputField).editText)
            } else
                KeyboardHelper.hideKeyboardFromView(context, (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText)
        }, 100)
    }

    private fun setupViews() {
        // Inflated without attaching, then added with addView, so flowLayout and textEntryField
        // can be found under this layout.
        LayoutInflater.from(context).inflate(
            R.layout.tags_input_layout,
            this,
            false
        ).also {
            flowLayout = it.findViewById(R.id.flowLayout)
            addView(it)
        }

        with((findCachedViewById(R.id.textEntryField) as ZTextInputField).editText) {
            setBackground(null)
            setSingleLine(true)
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            (findCachedViewById(R.id.textEntryField) as ZTextInputField).gravity = Gravity.CENTER_VERTICAL
            layoutParams?.let {
                if (it is LinearLayout.LayoutParams)
                    it.gravity = Gravity.CENTER_VERTICAL
            }
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Returns true for every action, so each is consumed, but only Done reaches onSubmit.
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(textView: TextView?, i: Int, event: KeyEvent?): Boolean {
                    when (i) {
                        EditorInfo.IME_ACTION_DONE -> {
                            inputListener?.onSubmit()
                        }
                    }
                    return true
                }
            })
            textWatcher = TagTextWatcher(this, inputListener).also {
                addTextChangedListener(it)
            }
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only the key-up of a backspace on empty text is consumed and reported; with
                    // text 'ab' the key falls through and the field deletes 'b' as usual.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_UP) {
                        if (text?.isEmpty() == true) {
                            deleteRequested = true
                            inputListener?.onBackspaceOnEmpty()
                            return true
                        }
                    }
                    return false
                }
            })
            onFocusChangeListener = object : OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if(hasFocus)
                        inputListener?.onFocusGained()
                }
            }
            // Set on the whole layout; a tap that moves focus into the field can report
            // onFocusGained twice, once from the focus listener and once here.
            this@TagInputLayout.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    setFocus(true)
                    inputListener?.onFocusGained()
                }
            })
        }
    }

    fun setHint(hint: String?) {
        (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText.hint = hint
        (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText.requestLayout()
    }

    /**
     * Replaces the filter array, so any filter set on the field before is dropped and only this
     * length limit applies.
     */
    fun setMaxTagLength(maxTagLength: Int) {
        (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText.filters = arrayOf(InputFilter.LengthFilter(maxTagLength))
    }

    /**
     * The new text goes through TagTextWatcher like typed input, so it is filtered and checked by
     * isTagValid.
     */
    fun setText(text: String) {
        (findCachedViewById(R.id.textEntryField) as ZTextInputField).editText.setText(text)
    }

    class TagTextWatcher(val editText: EditText, var inputListener: TagInputListener?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }
            // Empty text skips character filtering and goes straight to isTagValid.
            if (s.isNotEmpty()) {
                if (!isValidTag(s)) {

                    // keep only the characters allowed in a tag
                    var result = StringBuilder("")

                    for (i in 0 until s.length) {
                        val char = s[i]
                        if (ReviewTagBinder.isValidTagChar(char)) {
                            result = result.append(char)
                        }
                    }
                    // This re-enters onTextChanged with the filtered text, and the return keeps
                    // the old text from being checked; if X were a rejected character, 'aXb' would
                    // become 'ab' and that pass would ask isTagValid('ab').
                    editText.setText(result.toString())
                    moveCursorToEnd(editText)

                    return
                }
            }
            if (inputListener != null && (!inputListener!!.isTagValid(s.toString()))) {
                // If 'abcd' is rejected this sets 'abc', which runs the check again, so each
                // rejected pass removes one more character from the end.
                editText.setText(s.subSequence(0, s.length - 1).toString())
                moveCursorToEnd(editText)
            }
            editText.requestLayout()
        }

        /**
         * False for empty or whitespace-only text even when every character is allowed, and for
         * any character isValidTagChar rejects.
         */
        private fun isValidTag(s: CharSequence): Boolean {
            if (TextUtils.isEmpty(s.trim())) {
                return false
            }
            for (i in 0 until s.length) {
                if (!ReviewTagBinder.isValidTagChar(s[i])) {
                    return false
                }
            }
            return true
        }

        /**
         * Puts the cursor after the last character; the argument is only null-checked and read,
         * while the selection is set on the watcher's own editText.
         */
        private fun moveCursorToEnd(editText: EditText?) {
            editText?.let {
                val text = it.text
                this.editText.setSelection(if (text.isEmpty()) 0 else text.length)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

}
